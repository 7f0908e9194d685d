/*
 * Adapts a REST client to a registration data source. Each fetch method calls one RegistrationRest
 * endpoint, unwraps its data field and turns date or time strings into Date-based values. Free
 * dates and times use a single-id endpoint or a multi-id endpoint that takes
 * request.getQueryMap(). registerUser picks one of four endpoints, then either builds a
 * RegistrationResponse or throws RegistrationException with the server's message.
 */
package app.repository2

import app.flow.ParamMap
import com.google.gson.Gson
import com.sc.mfclocal.model.entity.TicketItemNewEO
import com.sc.mfclocal.model.entity.registration.RegistrationException
import com.sc.mfclocal.model.entity.registration.RegistrationResponse
import com.sc.mfclocal.model.entity.registration.TimeAccess
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel
import com.sc.mfclocal.model.registration_rest.RegistrationRest
import com.sc.mfclocal.model.registration_rest.results.RegistrationNewEOResponseResult
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO
import com.sc.mfclocal.model.registration_rest.toRegistrationNoCaseCountModel
import com.sc.mfclocal.model.rest.results.ServerResultObject
import datasource.RegistrationSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegistrationRepoImpl(
    private val registrationRest: RegistrationRest,
) : RegistrationSource {
    /**
     * Used only in registerUser, to parse a failed response's error body.
     */
    private val gson = Gson()

    override fun observeServices() = Unit

    override suspend fun fetchAvailableDates(request: FreeDatesTimesRequest): List<Date> {
        // The encoded fields are sent as their toString text with every "=" replaced by ":", so
        // a=1 becomes a:1.
        val params = request.encodedFieldsValues.toString().replace("=", ":")
        // An mfcId of 0 selects the multi-location endpoint, keyed by the query map instead of a
        // single id.
        return if (request.mfcId != 0) {
            val dates = registrationRest.getFreeDatesByMfcIdNew(
                mfcId = request.mfcId,
                serviceId = request.serviceId,
                fields = params,
                caseCount = request.caseCount
            ).data
            // Null or empty data gives an empty list rather than an error.
            if (dates.isNullOrEmpty()) {
                emptyList()
            } else {
                // A new formatter is built for each element with the default locale. A string not
                // matching yyyy-MM-dd makes parse throw ParseException, and the parsed Date is
                // midnight in the default time zone.
                dates.map { value ->
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(value)!!
                }
            }
        } else {
            // Here each result carries its date in a date field, and null data falls back to an
            // empty list.
            registrationRest.getFreeDatesByMfcIdsNew(
                mfcId = request.getQueryMap(),
                serviceId = request.serviceId,
                fields = params,
                caseCount = request.caseCount
            ).data?.map { dateResult ->
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateResult.date)!!
            } ?: emptyList()
        }
    }

    override suspend fun fetchZenlavia(): List<ZenlaviaResult> {
        return registrationRest.getAllAddressesNewPortal().data
    }

    override suspend fun fetchServices(params: ParamMap): List<ServiceResultNewEO> {
        // Null data becomes an empty list; fetchZenlavia and fetchServicesByName return data as
        // received.
        return registrationRest.getServicesByZenlaviaIds(zenlaviaIds = params).data ?: emptyList()
    }

    override fun mergeLists(
        registrationRespFilialIds: List<Int>,
        apiFilialList: List<ZenlaviaResult>
    ): List<ZenlaviaResult> {
        // Keeps the API entries, in their original order, whose eo_id converted with toInt appears
        // in the given ids. A null eo_id throws NullPointerException.
        return apiFilialList.filter { filialModelApi -> filialModelApi.eo_id!!.toInt() in registrationRespFilialIds }
    }

    override suspend fun fetchTicketItem(registerId: String): TicketItemNewEO {
        return registrationRest.getRegistrationTicketNew(registerId).data
    }

    override suspend fun fetchServicesByName(filialId: String): List<ServiceResultNewEO> {
        return registrationRest.getServicesByFilialId(mfc = filialId).data
    }

    override suspend fun registerUser(model: RegistrationRequestModel): RegistrationResponse {
        // A non-null uuid selects the overloads that take it. A null caseCount selects the
        // no-case-count endpoint, with the model converted by toRegistrationNoCaseCountModel.
        val serverResponse = if (model.uuid == null) {
            if (model.caseCount == null) {
                registrationRest.remoteRegInQueueNoCaseCountNew(model.toRegistrationNoCaseCountModel())
            } else registrationRest.remoteRegInQueueNewEONew(model)
        } else {
            if (model.caseCount == null) {
                registrationRest.remoteRegInQueueNoCaseCountNew(model.uuid, model.toRegistrationNoCaseCountModel())
            } else registrationRest.remoteRegInQueueNewEONew(model.uuid, model)
        }

        if (serverResponse.isSuccessful) {
            // A successful response must carry non-null data, or the !! throws.
            val result: RegistrationNewEOResponseResult = serverResponse.body()?.data!!
            // Only uuid and computed_number come from the server; fillDate is the current time,
            // fields is always empty, and the rest is copied from the request model.
            return RegistrationResponse(
                uuid = result.uuid,
                clientNumber = result.computed_number,
                serviceName = model.serviceName,
                registrationDate = model.getStartDate(),
                fillDate = Date(),
                fio = model.customer.name,
                phone = model.customer.phone,
                fields = emptyMap(),
                affiliateName = model.filialName
            )
        }

        // Reached only on failure. A missing error body throws at !!, and a message that is not a
        // String makes the cast throw ClassCastException.
        val errorBody = gson.fromJson(serverResponse.errorBody()!!.string(), ServerResultObject::class.java)
        throw RegistrationException(message = errorBody.message as String)
    }

    /**
     * Requires newDate to be non-null. Each HH:mm string parses to a Date on 1970-01-01 in the
     * default time zone, and every slot is marked OPEN.
     */
    override suspend fun fetchFreeDates(request: FreeDatesTimesRequest): List<TimeState> {
        val params = request.encodedFieldsValues.toString().replace("=", ":")
        return registrationRest.getFreeTimesByMfcIdNew(
            mfcId = request.mfcId,
            serviceId = request.serviceId,
            date = request.newDate!!,
            fields = params,
            caseCount = request.caseCount
        ).data?.map { time ->
            val date = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)!!
            TimeState(time = date, access = TimeAccess.OPEN)
        } ?: emptyList()
    }

    override suspend fun fetchFreeTimes(request: FreeDatesTimesRequest): List<TimeState> {
        val params = request.encodedFieldsValues.toString().replace("=", ":")
        return registrationRest.getFreeTimesByMfcIdsNew(
            mfcId = request.getQueryMap(),
            serviceId = request.serviceId,
            date = request.newDate!!,
            fields = params,
            caseCount = request.caseCount
        ).data?.map { timeResult ->
            val date = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(timeResult.time)!!
            // The multi-location reply also records the locations offering each slot as filialIds.
            TimeState(
                time = date,
                access = TimeAccess.OPEN,
                filialIds = timeResult.locations)
        } ?: emptyList()
    }
}
