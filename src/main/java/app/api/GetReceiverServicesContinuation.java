/*
 * Captures where ApiHelper.getReceiverServices suspended and the value it is resumed with.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 277, m = "getReceiverServices")
public final class GetReceiverServicesContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetReceiverServicesContinuation(ApiHelper apiHelper, wd.d_2<? super GetReceiverServicesContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit distinguishes this re-entry from a fresh call, so
        // getReceiverServices continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getReceiverServices(0, null, this);
    }
}
