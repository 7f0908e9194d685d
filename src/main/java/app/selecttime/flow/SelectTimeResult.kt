package app.selecttime.flow

import com.sc.mfclocal.model.entity.registration.TimeState
import java.util.Date

/** The wizard's time step result: the free dates, the chosen date, its time slots and the chosen slot. */
data class SelectTimeResult(
    @JvmField val dates: List<Date>?,
    @JvmField val selectedDate: Date?,
    @JvmField val times: List<TimeState>?,
    @JvmField val selectedTime: TimeState?,
    @JvmField val freeSlotsNotify: Boolean = true
) {
    companion object {
        @JvmField
        val EMPTY = SelectTimeResult(null, null, null, null)
    }
}
