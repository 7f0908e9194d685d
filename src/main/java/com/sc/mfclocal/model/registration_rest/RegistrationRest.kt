/*
 * Declares the Retrofit endpoints for booking: locations, settings and services, free dates and
 * times for one or several locations, creating or moving a booking, and reading a ticket or weekly
 * load. Many calls come in pairs, one returning an RxJava Single and one a suspend function that
 * returns the body or a Response directly. Several Single variants fix source=MOBILE in the path,
 * while the suspend variants take source as a query parameter that defaults to "MOBILE". Moving a
 * booking sends the same body as creating one, with the old booking id in the path.
 */
package com.sc.mfclocal.model.registration_rest

import com.sc.mfclocal.model.entity.TicketItemNewEO
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import com.sc.mfclocal.model.registration_rest.results.CheckUserSlotsResult
import com.sc.mfclocal.model.registration_rest.results.DateResult
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResultNewEO
import com.sc.mfclocal.model.registration_rest.results.RegistrationNewEOResponseResult
import com.sc.mfclocal.model.registration_rest.results.ServiceInfoPskovResult
import com.sc.mfclocal.model.registration_rest.results.ServiceInfoResult
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO
import com.sc.mfclocal.model.registration_rest.results.TimeResult
import com.sc.mfclocal.model.registration_rest.results.TimeStateResult
import com.sc.mfclocal.model.registration_rest.results.WeekHistoryItemResult
import com.sc.mfclocal.model.rest.results.ServerResultList
import com.sc.mfclocal.model.rest.results.ServerResultNullList
import com.sc.mfclocal.model.rest.results.ServerResultObject
import app.flow.ParamMap as p_2
import retrofit2.Response as a0_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Single as r_2

interface RegistrationRest {

    @GET("rest/book/dates?source=MOBILE")
    fun getFreeDatesByMfcId(
        @Query("mfc") mfcId: Int?,
        @Query("service") serviceId: String,
        @Query("fields") fields: String,
        @Query("casecount") caseCount: String
    ): r_2<ServerResultNullList<String>>

    /**
     * A null caseCount is left out of the URL. The source default applies only when the function
     * is called from Kotlin.
     */
    @GET("rest/book/dates")
    suspend fun getFreeDatesByMfcIdNew(
        @Query("mfc") mfcId: Int?,
        @Query("service") serviceId: String,
        @Query("fields") fields: String,
        @Query("casecount") caseCount: String?,
        @Query("source") source: String = "MOBILE"
    ): ServerResultNullList<String>

    /**
     * Takes the same parameters as the date lookup plus the chosen date, and returns the times as
     * plain strings.
     */
    @GET("rest/book/times")
    suspend fun getFreeTimesByMfcIdNew(
        @Query("mfc") mfcId: Int?,
        @Query("service") serviceId: String,
        @Query("date") date: String,
        @Query("fields") fields: String,
        @Query("casecount") caseCount: String?,
        @Query("source") source: String = "MOBILE"
    ): ServerResultNullList<String>

    /**
     * Retrofit reads the header line as name and value split at the first colon. The serviceUuid
     * travels in the query string, and a null value leaves it out.
     */
    @Headers(CONTENT_TYPE_FORM_ENCODED)
    @POST("getserviceinfo")
    fun getServiceInfo(
        @Query("serviceUuid") serviceUuid: String?
    ): r_2<ServiceInfoResult?>

    /**
     * Calls the same endpoint as getServiceInfo but maps the reply to a different result type.
     */
    @Headers(CONTENT_TYPE_FORM_ENCODED)
    @POST("getserviceinfo")
    fun getServiceInfoPskov(
        @Query("serviceUuid") serviceUuid: String?
    ): r_2<ServiceInfoPskovResult>

    /**
     * fromSite is sent as the text "true" unless the caller passes false.
     */
    @Headers(CONTENT_TYPE_FORM_ENCODED)
    @POST("getfreetime")
    suspend fun getFreeTimes(
        @Query("serviceuuid") serviceUuid: String,
        @Query("date") date: String,
        @Query("fields") fields: Map<String, String>,
        @Query("fromsite") fromSite: Boolean = true
    ): List<TimeStateResult>

    /**
     * Returning a Response lets the caller read the status code and error body instead of getting
     * an error for a non-2xx reply.
     */
    @POST("rest/book")
    fun remoteRegInQueueNewEO(@Body registrationRequestModel: RegistrationRequestModel): r_2<a0_2<ServerResultObject<RegistrationNewEOResponseResult>>>

    /**
     * Overload of the booking call that posts to the move path, with the old booking id placed in
     * the URL.
     */
    @POST("rest/book/move/{uid}")
    fun remoteRegInQueueNewEO(@Path("uid") oldRegisteredId: String, @Body registrationRequestModel: RegistrationRequestModel): r_2<a0_2<ServerResultObject<RegistrationNewEOResponseResult>>>

    /**
     * Suspend form of the booking call; a non-2xx reply still returns normally because the result
     * is wrapped in Response.
     */
    @POST("rest/book")
    suspend fun remoteRegInQueueNewEONew(@Body registrationRequestModel: RegistrationRequestModel): a0_2<ServerResultObject<RegistrationNewEOResponseResult>>

    @POST("rest/book/move/{uid}")
    suspend fun remoteRegInQueueNewEONew(
        @Path("uid") oldRegisteredId: String,
        @Body registrationRequestModel: RegistrationRequestModel
    ): a0_2<ServerResultObject<RegistrationNewEOResponseResult>>

    /**
     * Uses the same create and move endpoints as above, but sends RegistrationNoCaseCountModel as
     * the body.
     */
    @POST("rest/book")
    fun remoteRegInQueueNoCaseCount(@Body registrationRequestModel: RegistrationNoCaseCountModel): r_2<a0_2<ServerResultObject<RegistrationNewEOResponseResult>>>

    @POST("rest/book/move/{uid}")
    fun remoteRegInQueueNoCaseCount(@Path("uid") oldRegisteredId: String, @Body registrationRequestModel: RegistrationNoCaseCountModel): r_2<a0_2<ServerResultObject<RegistrationNewEOResponseResult>>>

    @POST("rest/book")
    suspend fun remoteRegInQueueNoCaseCountNew(@Body registrationRequestModel: RegistrationNoCaseCountModel): a0_2<ServerResultObject<RegistrationNewEOResponseResult>>

    @POST("rest/book/move/{uid}")
    suspend fun remoteRegInQueueNoCaseCountNew(
        @Path("uid") oldRegisteredId: String,
        @Body registrationRequestModel: RegistrationNoCaseCountModel
    ): a0_2<ServerResultObject<RegistrationNewEOResponseResult>>

    @GET("rest/book/location?source=MOBILE")
    fun getAllAddressesNewEO(): r_2<ServerResultList<ZenlaviaResult>>

    @GET("rest/book/location")
    suspend fun getAllAddressesNewPortal(@Query("source") source: String = "MOBILE"): ServerResultList<ZenlaviaResult>

    @GET("rest/book/settings?source=MOBILE")
    fun getManageOptionsNewEO(): r_2<ServerResultObject<ManageOptionsResultNewEO>>

    @GET("rest/book/settings?source=MOBILE")
    suspend fun getManageOptionsNewEONew(): ServerResultObject<ManageOptionsResultNewEO>

    @GET("rest/book/dates/multi-loc?source=MOBILE")
    fun getFreeDatesByMfcIds(
        @QueryMap mfcId: p_2,
        @Query("service") serviceId: String,
        @Query("fields") fields: String,
        @Query("casecount") caseCount: String
    ): r_2<ServerResultNullList<DateResult>>

    @GET("rest/book/dates/multi-loc")
    suspend fun getFreeDatesByMfcIdsNew(
        @QueryMap mfcId: p_2,
        @Query("service") serviceId: String,
        @Query("fields") fields: String,
        @Query("casecount") caseCount: String?,
        @Query("source") source: String = "MOBILE"
    ): ServerResultNullList<DateResult>

    /**
     * Returns TimeResult items rather than the plain strings returned by the single-location time
     * lookup.
     */
    @GET("rest/book/times/multi-loc")
    suspend fun getFreeTimesByMfcIdsNew(
        @QueryMap mfcId: p_2,
        @Query("service") serviceId: String,
        @Query("date") date: String,
        @Query("fields") fields: String,
        @Query("casecount") caseCount: String?,
        @Query("source") source: String = "MOBILE"
    ): ServerResultNullList<TimeResult>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException when the request is built,
     * so callers must pass a uid even though the type allows null.
     */
    @GET("rest/book/get/{uid}")
    fun getRegistrationTicket(
        @Path("uid") uid: String?
    ): r_2<ServerResultObject<TicketItemNewEO>>

    @GET("rest/book/get/{uid}")
    suspend fun getRegistrationTicketNew(
        @Path("uid") uid: String?
    ): ServerResultObject<TicketItemNewEO>

    /**
     * The reply is a bare list, not wrapped in one of the ServerResult types the other calls use.
     */
    @GET("rest/api/chart/weekHistory/{filialUuid}")
    fun getWeeklyLoad(
        @Path("filialUuid") filialUuid: String?
    ): r_2<List<WeekHistoryItemResult>>

    /**
     * Unlike the book endpoints, this call takes no source parameter and returns its result type
     * unwrapped.
     */
    @GET("rest/api/remotereg/checkUserSlots")
    suspend fun checkUserSlotsNew(
        @Query("userId") userId: String,
        @Query("date") date: String,
        @Query("time") time: String,
        @Query("serviceUuid") serviceUuid: String,
        @Query("fields") fields: String,
    ): CheckUserSlotsResult

    /**
     * Here the location id is sent as a String, whereas the date and time lookups take mfc as an
     * Int.
     */
    @GET("rest/book/service")
    suspend fun getServicesByFilialId(
        @Query("source") source: String = "MOBILE",
        @Query("mfc") mfc: String
    ): ServerResultList<ServiceResultNewEO>

    @GET("rest/book/service/multi-loc")
    suspend fun getServicesByZenlaviaIds(
        @Query("source") source: String = "MOBILE",
        @QueryMap zenlaviaIds: p_2
    ): ServerResultNullList<ServiceResultNewEO>

    companion object {
        // Must be a compile-time constant so it can be used inside the @Headers annotation, and
        // must keep the "name: value" form that Retrofit parses.
        private const val CONTENT_TYPE_FORM_ENCODED = "content-type: application/x-www-form-urlencoded; charset=UTF-8"
    }
}
