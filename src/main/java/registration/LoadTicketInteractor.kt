/*
 * Builds the registration Draft that the sign-up flow starts from, running on the IO dispatcher. A
 * new sign-up gives a draft placed at the filial or service step, and a draft input gives an empty
 * draft. An edit loads the stored ticket and asks the registration source for free dates that
 * match its filial, service, fields and case count. It then maps the ticket and those dates into a
 * filled-in draft opened at the time step. That mapping goes through a one-element flow whose
 * collector turns the date list into a Draft, and only its first emission is used.
 */
package registration

import android.util.Log
import com.sc.mfclocal.model.entity.TicketItemNewEO
import com.sc.mfclocal.model.entity.registration.Draft
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue
import com.sc.mfclocal.model.entity.registration.SignUpTypeItem
import com.sc.mfclocal.model.entity.registration.StepTags
import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO
import datasource.RegistrationSource
import datasource.TicketSource
import app.registration.RegistrationInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.model.Counter
import app.registration.signup.SignUpTypeResult.SignUpItemType
import app.usecase.coroutine.CoroutineUseCase
import app.data.FilialMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoadTicketInteractor(
private val registrationRepo: RegistrationSource,
private val ticketsRepo: TicketSource
) : CoroutineUseCase<Draft, RegistrationInput>(Dispatchers.IO) {

    /**
     * The tickets source flag is reset to false before any branch runs, including the edit branch.
     */
    override suspend fun run(params: RegistrationInput?): Draft {
        ticketsRepo.observeFlag(false)
        return when (params) {
            is RegistrationInput.NewInput -> Draft().run {
                // A filial takes precedence. The service branch runs only when zenlaviaResult is
                // null, because this block always yields Unit. If both are null, the draft is
                // returned unchanged.
                params.zenlaviaResult?.let { filial ->
                    signUpTypeItem = SignUpTypeItem(type = SignUpItemType.TYPE_FILIAL)
                    // An eo_id of -1 sends the user back to the MFC choice step with no selected
                    // item. Any other id keeps the filial and moves on to the service step.
                    if (filial.eo_id == -1L) {
                        step = Counter(StepTags.MFC.id)
                        item = null
                    } else {
                        step = Counter(StepTags.SERVICE.id)
                        item = filial
                    }
                } ?: params.service?.let {
                    signUpTypeItem = SignUpTypeItem(type = SignUpItemType.TYPE_SERVICE)
                    step = Counter(StepTags.SERVICE.id)
                }
                this
            }
            is RegistrationInput.EditInput -> getTicketForEdit(params.ticketUuid)
            is RegistrationInput.DraftInput -> Draft()
            else -> TODO()
        }

    }

    private suspend fun getTicketForEdit(ticketUuid: String): Draft {
        val ticket = registrationRepo.fetchTicketItem(ticketUuid)
        // This is the value of the COUNT_CASES field if the ticket has one, otherwise null. It
        // reaches the request as a string.
        val countCases = ticket.fields?.filter { (key, _) -> key == "COUNT_CASES" }
            ?.takeIf { it.isNotEmpty() }?.values?.firstOrNull()
        val eoId = ticket.filial.eo_id
        // The request fields drop null values and the "0000" key, and each key is wrapped in
        // double quotes. For example, field ABC with value 1 becomes "ABC" -> 1. The second
        // mapping turns any remaining null into an empty string.
        val fieldValues = ticket.fields?.filter { it.value != null }
            ?.filter { it.key != "0000" }
            ?.mapNotNull {
                Log.d("Logs", "it.key = ${it.key}")
                "\"" + it.key + "\"" to it.value
            }?.toMap()
            ?.mapNotNull {
                Log.d("Logs", "it.value.value = ${it.value}")
                it.key to (it.value ?: "")
            }?.toMap().orEmpty()
        val serviceUuid = ticket.serviceUuid
        // The stored time is in dd-MM-yyyy, HH:mm form and is reformatted to yyyy-MM-dd for the
        // request. A string whose start does not match that pattern makes parse throw
        // ParseException.
        val date = SimpleDateFormat("dd-MM-yyyy, HH:mm", Locale.getDefault()).parse(ticket.computed_datetime)
        val selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date!!)
        val request =
            FreeDatesTimesRequest(mfcId = eoId?.toInt(), encodedFieldsValues = fieldValues, caseCount=countCases?.toString(), serviceId = serviceUuid, newDate = selectedDate)

        val filialDates = registrationRepo.fetchAvailableDates(request)
        // flowOf emits the single date list, TicketDraftFlow maps it to one Draft, and first()
        // returns that Draft and stops collecting.
        return TicketDraftFlow(source = flowOf(filialDates), ticket = ticket).first()

    }

    // Turns the available dates of the edited ticket into a prefilled draft.
    private class TicketDraftFlow(
        private val source: Flow<List<Date>>,
        private val ticket: TicketItemNewEO
    ) : Flow<Draft> {
        override suspend fun collect(collector: FlowCollector<Draft>) {
            source.collect(DraftMapperCollector(collector, ticket))
        }

        private class DraftMapperCollector(
            private val collector: FlowCollector<Draft>,
            private val ticket: TicketItemNewEO
        ) : FlowCollector<List<Date>> {
            override suspend fun emit(value: List<Date>) {
                // Every double-quote character is stripped from field keys and values, and each
                // field becomes a ServiceFieldValue flagged true. A missing eo_id gives _id 0, and
                // the dates become epoch milliseconds via Date.time. All contact checks and
                // agreement are preset to true. The ticket's phone must be non-null, or the !!
                // throws.
                val draft = Draft().copy(
                    0,
                    signUpTypeItem = SignUpTypeItem(),
                    item = ticket.filial.run {
                        ZenlaviaResult(
                            address = address,
                            _id = eo_id?.toInt() ?: 0,
                            eo_id = eo_id?.toInt()?.toLong()
                        )
                    },
                    newEOService = ServiceResultNewEO(_id = ticket.serviceUuid),
                    newEOFieldValues = ticket.fields?.mapKeys { key ->
                        key.key.filter { it != '"' }
                    }?.mapValues { value ->
                        value.value?.filter { it != '"' }
                    }?.mapValues {
                        ServiceFieldValue(value = it.value.orEmpty(), true)
                    }.orEmpty(),
                    noCaseCount = false,
                    step = Counter(StepTags.TIME.id),
                    dates = value.map { it.time },
                    freeSlotsNotify = true,
                    fioValid = true,
                    phoneValid = true,
                    emailValid = true,
                    agree = true,
                    fio = ticket.requesterName,
                    phone = FilialMapper.requestString(ticket.phone!!),
                    email = ticket.email.orEmpty()
                )
                collector.emit(draft)
            }
        }
    }

}
