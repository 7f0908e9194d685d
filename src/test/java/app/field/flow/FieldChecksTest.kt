/*
 * Builds string and number field holders on a themed LinearLayout and reads the first value each
 * one emits to see whether the field counts as valid. Every field shares the bounds 1 and 10, the
 * last two constructor arguments. For text the bounds limit length and for numbers they limit the
 * value; only the type and the required flag vary between cases.
 */
package app.field.flow

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.registration.ServiceFieldNewEO
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fields step's checks: a text field's length and a number's value within the field's bounds (1..10); an empty optional field passes. */
@RunWith(RobolectricTestRunner::class)
class FieldChecksTest {
    private val box = LinearLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun field(type: String, required: Boolean) = ServiceFieldNewEO("F", "Поле", null, type, required, "", 1, 10)

    /**
     * runBlocking with first() takes only the value emitted for the initial content, so no typing
     * is simulated.
     */
    private fun text(value: String, required: Boolean = true) =
        runBlocking { StringFieldHolder(box, field("STRING", required), ServiceFieldValue(value, true)).valueFlow().first().valid }

    private fun number(value: String, required: Boolean = true) =
        runBlocking { NumberFieldHolder(box, field("NUMBER", required), ServiceFieldValue(value, true)).valueFlow().first().valid }

    @Test
    fun requiredEmptyMalformedAndOutOfBoundsValuesFail() {
        // Иванов has 6 characters, within 1..10, and passes. Иванов Иван has 11 with the space and
        // fails. An empty value fails only when the field is required.
        assertEquals(listOf(false, true, true, false), listOf(text(""), text("", required = false), text("Иванов"), text("Иванов Иван")))
        // abc fails as malformed and 11 is above the upper bound of 10. 5 is in range, and an
        // empty optional number passes.
        assertEquals(listOf(false, false, false, true, true), listOf(number(""), number("abc"), number("11"), number("5"), number("", required = false)))
    }
}
