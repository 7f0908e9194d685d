/*
 * Fetches, lists and saves Mkgu forms through ApiHelper for the MkguFormSource interface.
 * fetchFormResult turns any status other than OK into an MkguException carrying a message read
 * from context string resources. The other two methods hand the API results straight back.
 */
package app.repository2

import com.sc.mfclocal.model.entity.RequestStatusState
import android.content.Context
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.mkgu.MkguException
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest
import app.api.ApiHelper
import datasource.MkguFormSource
import java.io.Serializable

@Suppress("SpellCheckingInspection")
class MkguRepo(
    private val context: Context,
    private val api: ApiHelper,
) : MkguFormSource {
    override suspend fun fetchFormResult(id: String): FormResult {
        val result = api.getMkguForm(id)
        // The MkguException is thrown inside the lambda, so it escapes before require can build
        // its own IllegalArgumentException. For example, status ALREADY_FILLED yields the
        // mkgu_status_already_filled message.
        require(result.params?.status == "OK") {
            throw MkguException(
                context.getString(
                    when (result.params?.status) {
                        "ORDER_NOT_FOUND" -> R.string.mkgu_status_order_not_found
                        "ALREADY_FILLED" -> R.string.mkgu_status_already_filled
                        "AFTER_ISSUE_ONLY" -> R.string.mkgu_status_after_issue_only
                        "BY_SMS" -> R.string.mkgu_status_by_sms
                        "ORDER_NOT_CLOSED" -> R.string.mkgu_status_order_not_closed
                        // A missing or unknown status fails with a NullPointerException
                        else -> null!!
                    }
                )
            )
        }
        return result
    }

    /**
     * Returns the requests for marking exactly as getRequestsForMark gives them.
     */
    override suspend fun fetchFormPage(
        step: Int,
    ): List<RequestStatusState> {
        return api.getRequestsForMark()
    }

    override suspend fun saveMkguForm(request: SaveMkguFormRequest): Boolean {
        return api.saveMkguForm(request)
    }
}
