package datasource

import com.sc.mfclocal.model.entity.RequestStatusState
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest

interface MkguFormSource {

    /**
     * Form pages are addressed by an int formId, but results by String.
     */
    suspend fun fetchFormPage(formId: Int): List<RequestStatusState>

    suspend fun fetchFormResult(formId: String): FormResult

    /**
     * The save outcome is reported as a Boolean.
     */
    suspend fun saveMkguForm(request: SaveMkguFormRequest): Boolean
}
