/*
 * Resumption state for ApiHelper.getDepartmentServices, holding the value it resumes with and the
 * point where it suspended.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 267, m = "getDepartmentServices")
public final class GetDepartmentServicesContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetDepartmentServicesContinuation(ApiHelper apiHelper, wd.d_2<? super GetDepartmentServicesContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a re-entry, so getDepartmentServices can read its saved label from
        // this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getDepartmentServices(0, null, this);
    }
}
