/*
 * Continuation state for ApiHelper.getSituations, with result for the resumed value and label for
 * the suspension step.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 252, m = "getSituations")
public final class GetSituationsContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetSituationsContinuation(ApiHelper apiHelper, wd.d_2<? super GetSituationsContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE into label tells getSituations that its own continuation is
        // returning, not that a new invocation is starting.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getSituations(0, this);
    }
}
