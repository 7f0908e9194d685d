/*
 * Resumption record for ApiHelper.getPopularServices, keeping the result it resumes with and its
 * label.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 287, m = "getPopularServices")
public final class GetPopularServicesContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetPopularServicesContinuation(ApiHelper apiHelper, wd.d_2<? super GetPopularServicesContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit marks a resumed call, so getPopularServices recovers its place from
        // label and reads result from this object.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getPopularServices(0, this);
    }
}
