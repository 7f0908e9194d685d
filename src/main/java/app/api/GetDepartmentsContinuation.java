/*
 * Carries the suspension state of ApiHelper.getDepartments from the moment it suspends until it
 * resumes.
 */
package app.api;

@yd.e(c = "com.sc.mfclocal.model.rest.ApiHelper", f = "ApiHelper.kt", l = 262, m = "getDepartments")
public final class GetDepartmentsContinuation extends yd.c_2 {
    public Object result;
    public int label;
    public final ApiHelper apiHelper;

    public GetDepartmentsContinuation(ApiHelper apiHelper, wd.d_2<? super GetDepartmentsContinuation> completion) {
        super((wd.d_2) completion);
        this.apiHelper = apiHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label with Integer.MIN_VALUE lets getDepartments recognize this object as its
        // own continuation when it is called again.
        this.label |= Integer.MIN_VALUE;
        return this.apiHelper.getDepartments(0, this);
    }
}
