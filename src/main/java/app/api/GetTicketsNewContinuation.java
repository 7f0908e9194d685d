/*
 * Resumption record for ApiHelper.getTicketsNew, holding the resumed value, the step label and an
 * ApiHelper reference field.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 181, m = "getTicketsNew")
public final class GetTicketsNewContinuation extends yd.c_2 {
    public Object result;
    public ApiHelper helper;
    public int label;
    public final ApiHelper apiHelper;

    public GetTicketsNewContinuation(ApiHelper apiHelper, wd.d_2<? super GetTicketsNewContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so getTicketsNew continues from label with this object
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getTicketsNew(null, this);
    }
}
