/*
 * Loads the free dates and then, for the chosen date, its free time slots for the wizard's time
 * step, and mirrors the chosen date and slot into stepResults.timeState. Each load runs in
 * viewModelScope and toggles loading around the request. Each load publishes a fresh
 * SelectTimeResult snapshot whether the request succeeded or failed.
 */
package app.selecttime.flow

import androidx.lifecycle.viewModelScope
import app.loading.LoadingViewModel
import app.registration.RegistrationStepResults
import callback.SingleUseValue
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest
import datasource.RegistrationSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time step: the free dates of the chosen office (or of the service's offices when the office
 * comes later), the free slots of the chosen date, and the chosen slot, published to
 * stepResults.timeState. Animator children: 0 content, 1 retry.
 */
class SelectTimeViewModel(
    val stepResults: RegistrationStepResults,
    timeResult: SelectTimeResult?,
    private val registrationRepo: RegistrationSource
) : LoadingViewModel() {

    /**
     * When there is no earlier result, the free-slots notice flag starts on.
     */
    val state = State(timeResult?.freeSlotsNotify ?: true)

    class State(notify: Boolean) {
        val availableDatesState = MutableStateFlow<List<Date>?>(null)
        val selectedDateState = MutableStateFlow<Date?>(null)
        val selectedTimeLiveState = MutableStateFlow<TimeState?>(null)
        val timesState = MutableStateFlow<List<TimeState>?>(null)
        val slotCountLive = MutableStateFlow(0)
        val availableTimesStateLive = MutableStateFlow(0)
        val errorLive = MutableStateFlow<SingleUseValue<Boolean>?>(null)
        val notifyLive = MutableStateFlow(notify)

        /** The selectable dates. */
        val selectedTimeLive = availableDatesState
        // These are the same flow instances under second names, not copies; writing through either
        // name changes both.
        val selectedDateLive = selectedDateState
        val availableTimesLive = timesState
        val timeStateLive = selectedTimeLiveState

        /** The free-slots notice shows when the office has no free dates. */
        val loadingLive = availableDatesState.map { it != null && it.isEmpty() }

        fun setTimes(times: List<TimeState>?) {
            timesState.value = times
        }
    }

    /**
     * True once an office is chosen in mfcState.
     */
    private val singleOffice get() = stepResults.mfcState.value?.filial != null

    /**
     * With an office chosen, mfcId is filialId and mfcIds is empty; without one, mfcId is 0 and
     * mfcIds lists filialIds. A null date leaves newDate null, which is how the dates request is
     * built. Otherwise the date becomes yyyy-MM-dd text in the device locale.
     */
    private fun request(date: Date?) = FreeDatesTimesRequest(
        mfcId = if (singleOffice) stepResults.filialId else 0,
        mfcIds = if (singleOffice) emptyList() else stepResults.filialIds,
        encodedFieldsValues = stepResults.buildFieldValues() as Map<String, String>,
        caseCount = stepResults.fieldsState.value?.casesCountText,
        serviceId = stepResults.serviceState.value?.service?._id.orEmpty(),
        newDate = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) }
    )

    fun loadFreeDatesAndTimes() {
        viewModelScope.launch {
            setLoading(true)
            try {
                // On failure the previous dates stay in place and only slotCountLive changes, to
                // 1.
                state.availableDatesState.value = registrationRepo.fetchAvailableDates(request(null))
                state.slotCountLive.value = 0
            } catch (e: Exception) {
                state.slotCountLive.value = 1
            } finally {
                setLoading(false)
                publish()
            }
        }
    }

    fun selectDate(date: Date) {
        // Set before the request so the chosen date shows at once, even if loading its slots then
        // fails.
        state.selectedDateState.value = date
        viewModelScope.launch {
            setLoading(true)
            try {
                val request = request(date)
                @Suppress("UNCHECKED_CAST")
                state.setTimes((if (singleOffice) registrationRepo.fetchFreeDates(request) else registrationRepo.fetchFreeTimes(request)) as List<TimeState>)
                state.availableTimesStateLive.value = 0
            } catch (e: Exception) {
                // After a failure the old slots stay listed, because setTimes is not reached.
                state.availableTimesStateLive.value = 1
            } finally {
                setLoading(false)
                publish()
            }
        }
    }

    fun selectTime(time: TimeState?) {
        // A null slot clears the choice; publish runs at once, since no request is needed.
        state.selectedTimeLiveState.value = time
        publish()
    }

    /**
     * Copies the five state values into a new SelectTimeResult and replaces stepResults.timeState
     * with it.
     */
    private fun publish() {
        stepResults.timeState.value = SelectTimeResult(
            state.availableDatesState.value, state.selectedDateState.value, state.timesState.value,
            state.selectedTimeLiveState.value, state.notifyLive.value
        )
    }
}
