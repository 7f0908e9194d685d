/*
 * Resumption state for ApiHelper.getRequestsForMark, holding the result delivered on resumption
 * and the step label.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 236, m = "getRequestsForMark")
public final class GetRequestsForMarkContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetRequestsForMarkContinuation(ApiHelper apiHelper, wd.d_2<? super GetRequestsForMarkContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking label with the sign bit lets getRequestsForMark recognize this object and resume
        // at the recorded step rather than run from the start.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getRequestsForMark(this);
    }
}
