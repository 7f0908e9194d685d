package app.registration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.main_activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Booking from the start screen: the sign-up type step first, "Далее" after choosing an office leads to the office step. */
@RunWith(RobolectricTestRunner::class)
class RegistrationWizardTest {
    private fun settle() = repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    @Test
    fun theSignUpTypeStepLeadsToTheOfficeStep() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().window.decorView
        root.findViewById<View>(R.id.btn_registration).performClick()
        settle()
        val types = root.findViewById<RecyclerView>(R.id.rv_types)
        assertEquals(2, types.childCount)
        types.getChildAt(0).performClick()
        root.findViewById<View>(R.id.button1).performClick()
        settle()
        assertNotNull(root.findViewById<View>(R.id.et_filial_query))
    }
}
