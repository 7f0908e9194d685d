/*
 * Pins the date formats the booking models use, all derived from one fixed local time, 5 March
 * 2024 at 09:07.
 */
package app.date

import com.sc.mfclocal.model.new_registration.requests.CheckUserSlotsRequest
import com.sc.mfclocal.model.registration_rest.Customer
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel
import com.sc.mfclocal.model.registration_rest.toFreeDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateFormatsTest {
    private val at = GregorianCalendar(2024, Calendar.MARCH, 5, 9, 7).time

    @Test
    fun slotRequestSendsDayFirstDateAndTwentyFourHourTime() {
        val request = CheckUserSlotsRequest("u", at, at, "s", emptyMap())
        // The date is day-first dd.MM.yyyy and the time is two-digit 24-hour: 5 March at 9:07
        // gives "05.03.2024" and "09:07".
        assertEquals("05.03.2024" to "09:07", request.formattedDate to request.formattedTime)
        // toFreeDate parses the same day-first form back to midnight of that day.
        assertEquals(GregorianCalendar(2024, Calendar.MARCH, 5).time, "05.03.2024".toFreeDate())
    }

    @Test
    fun bookingStartParsesIsoMinutesAndFallsBackToNow() {
        fun start(s: String) = RegistrationRequestModel(null, "s", 1, s, Customer("n", "e", "p"), emptyMap(),
            source = "app", serviceName = "", filialName = "").getStartDate()
        // An ISO form with minutes and no seconds parses to the same instant as at.
        assertEquals(at, start("2024-03-05T09:07"))
        val before = Date()
        // A day-first string is not ISO, so the result is not earlier than the time taken just
        // before: the fallback to now.
        assertTrue(!start("05.03.2024").before(before))
    }

    @Test
    fun weekDayHeaderIsTheShortDayName() {
        val monday = GregorianCalendar(2024, Calendar.MARCH, 4).time
        // Compared with SimpleDateFormat's EEE for a Monday in the default locale, so the test
        // holds in any locale.
        assertEquals(SimpleDateFormat("EEE").format(monday), CalendarDefaults.today.format(Calendar.MONDAY).toString())
    }
}
