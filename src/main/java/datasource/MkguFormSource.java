/*
 * Suspending operations on Mkgu forms that read form pages and results and save a
 * SaveMkguFormRequest, reporting success as a Boolean.
 */
package datasource;

import com.sc.mfclocal.model.entity.RequestStatusState;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult;
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface MkguFormSource {

    Object fetchFormPage(int formId, Continuation<? super List<RequestStatusState>> continuation);

    /**
     * formId is a String here but an int in fetchFormPage.
     */
    Object fetchFormResult(String formId, Continuation<? super FormResult> continuation);

    Object saveMkguForm(SaveMkguFormRequest request, Continuation<? super Boolean> continuation);
}
