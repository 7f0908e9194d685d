/*
 * Stores what ApiHelper.getSituationServices needs to continue after suspending: the resumed value
 * and its label.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 257, m = "getSituationServices")
public final class GetSituationServicesContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetSituationServicesContinuation(ApiHelper apiHelper, wd.d_2<? super GetSituationServicesContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit set here flags a resumed call, so getSituationServices restores its
        // position from label and the result field.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getSituationServices(0, null, this);
    }
}
