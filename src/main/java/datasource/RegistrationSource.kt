package datasource

import app.flow.ParamMap
import com.sc.mfclocal.model.entity.TicketItemNewEO
import com.sc.mfclocal.model.entity.registration.RegistrationResponse
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO
import java.util.Date

interface RegistrationSource {
    /**
     * Raw List and ArrayList types, so element types are not checked at compile time.
     */
    fun mergeLists(list1: List<Int>, list2: List<ZenlaviaResult>): List<ZenlaviaResult>

    suspend fun fetchTicketItem(id: String): TicketItemNewEO

    fun observeServices()

    suspend fun fetchServices(params: ParamMap): List<ServiceResultNewEO>

    /**
     * Free dates, free times and available dates all take the same FreeDatesTimesRequest.
     */
    suspend fun fetchFreeDates(request: FreeDatesTimesRequest): List<TimeState>

    /**
     * Raw continuations here leave the result type unchecked by the compiler.
     */
    suspend fun fetchFreeTimes(request: FreeDatesTimesRequest): List<TimeState>

    suspend fun fetchServicesByName(name: String): List<ServiceResultNewEO>

    suspend fun fetchZenlavia(): List<ZenlaviaResult>

    suspend fun fetchAvailableDates(request: FreeDatesTimesRequest): List<Date>

    /**
     * The registration result arrives typed as RegistrationResponse.
     */
    suspend fun registerUser(request: RegistrationRequestModel): RegistrationResponse
}
