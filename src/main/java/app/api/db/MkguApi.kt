/*
 * Declares the questionnaire endpoints as suspending Retrofit calls. They cover a paged list of
 * requests that await a mark, the form for one order number, and the saving of that form's
 * answers.
 */
package app.api.db

import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest
import com.sc.mfclocal.model.mkgu_rest.results.RequestForMarkResult
import com.sc.mfclocal.model.rest.results.ServerResultList
import com.sc.mfclocal.model.rest.results.ServerResultObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The questionnaire (quality mark) API on the region's server. */
interface MkguApi {
    /**
     * Both query values are nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("mkgu/requests")
    suspend fun getRequestsForMark(@Query("page") page: Int?, @Query("limit") limit: Int?): ServerResultList<RequestForMarkResult>

    /**
     * The order number fills the path segment. getForm and saveForm share this path and differ
     * only in GET versus POST.
     */
    @GET("mkgu/form/{orderNumber}")
    suspend fun getForm(@Path("orderNumber") number: String): ServerResultObject<FormResult>

    /** A form already filled answers HTTP 200 with code 409. */
    @POST("mkgu/form/{orderNumber}")
    suspend fun saveForm(@Path("orderNumber") number: String, @Body request: SaveMkguFormRequest): ServerResultObject<Any?>
}
