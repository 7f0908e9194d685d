/*
 * Exercises the shared phone mask directly through applyMask and through MaskedTextWatcher on a
 * TextInputEditText. In the watcher case, PhoneFormatWatcher publishes the number and its validity
 * into two state flows. The formatted form is +7 (900) 123 45 67, and the extracted value is the
 * ten digits after the country code.
 */
package app.mask

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.inputmask.model.CaretString
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.personalinfo.PhoneFormatWatcher
import ui.textmask.MaskedTextWatcher

@RunWith(RobolectricTestRunner::class)
class PhoneMaskTest {
    /**
     * The caret is placed at the end of the input. auto decides whether the fixed characters
     * following the last digit are appended.
     */
    private fun mask(text: String, auto: Boolean = true) =
        PhoneMask.Companion.getInstance().applyMask(CaretString(text, text.length), auto)

    @Test
    fun digitsFillTheMaskAndComeBackAsTheValue() {
        val full = mask("9001234567")
        assertEquals("+7 (900) 123 45 67" to "9001234567", full.caretString.string to full.extractedValue)
        // 18 is the full length of the formatted string, so the caret ends after the last digit.
        assertEquals(18, full.caretString.caretPosition)
        // With auto, 900 gets the closing bracket and space; without auto it stops right after the
        // digits.
        assertEquals("+7 (900) ", mask("900").caretString.string)
        assertEquals("+7 (900", mask("900", auto = false).caretString.string)
    }

    @Test
    fun pastedNumbersWithCountryCodeOrPunctuationKeepTenDigits() {
        for (pasted in listOf("+79001234567", "79001234567", "+7 (900) 123-45-67")) {
            // A leading +7 or 7 and the punctuation are dropped, leaving the same ten digits.
            assertEquals(pasted, "9001234567", mask(pasted).extractedValue)
        }
    }

    @Test
    fun watcherMasksTypingAndEditsInTheMiddle() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val edit = TextInputEditText(context)
        val phone = MutableStateFlow("")
        val valid = MutableStateFlow(false)
        // Each digit is then inserted at the current caret, as typing would insert it.
        edit.addTextChangedListener(MaskedTextWatcher(edit, PhoneFormatWatcher(phone, valid)))
        "9001234567".forEach { edit.text!!.insert(edit.selectionStart, it.toString()) }
        assertEquals("+7 (900) 123 45 67", edit.text.toString())
        // The phone flow holds eleven digits starting with 7, and validity is true.
        assertEquals("79001234567" to true, phone.value to valid.value)

        // Index 9 is the 1 right after "(900) ". Deleting it shifts the later digits left, leaving
        // nine national digits, so validity is false and the caret stays at 9.
        edit.text!!.delete(9, 10)
        assertEquals("+7 (900) 234 56 7", edit.text.toString())
        assertEquals(9, edit.selectionStart)
        assertEquals("7900234567" to false, phone.value to valid.value)

        edit.setSelection(5)
        // Inserting 5 between 9 and the first 0 gives 9500234567, which refills the mask; caret 6
        // sits right after the new digit.
        edit.text!!.insert(5, "5")
        assertEquals("+7 (950) 023 45 67", edit.text.toString())
        assertEquals(6, edit.selectionStart)
    }
}
