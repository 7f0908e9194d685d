package app.registration

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Booking from the start screen: the sign-up type step, then "Далее" after choosing an office leads to the office step. */
@RunWith(RobolectricTestRunner::class)
class RegistrationWizardTest {
    private lateinit var server: RegionServer

    @Before
    fun start() {
        server = testsupport.startStandIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call makes five rounds of a 100 ms sleep followed by idling the main looper, about half
     * a second in total.
     */
    private fun settle() = repeat(5) { Thread.sleep(100); ShadowLooper.idleMainLooper() }

    /** The wizard from the start screen: the order (0 office first, 1 service first), then the first step's list once the server replied. */
    private fun firstStep(order: Int): Pair<View, RecyclerView> {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().window.decorView
        root.findViewById<View>(R.id.btn_registration).performClick()
        settle()
        val types = root.findViewById<RecyclerView>(R.id.rv_types)
        // The type step must show exactly two rows, so the order argument can only be 0 or 1.
        assertEquals(2, types.childCount)
        types.getChildAt(order).performClick()
        // button1 is the type step's Next button.
        root.findViewById<View>(R.id.button1).performClick()
        settle()
        val items = root.findViewById<RecyclerView>(R.id.rv_items)
        repeat(20) { if (items.childCount == 0) settle() } // the server's reply
        return root to items
    }

    @Test
    fun theOfficeStepListsTheServedOfficesAndSearchesThem() {
        val (root, offices) = firstStep(0)
        assertEquals(4, offices.childCount)
        root.findViewById<EditText>(R.id.et_filial_query).setText("пр. Мира")
        settle()
        // A query that matches one office's text leaves one row.
        assertEquals(1, offices.childCount)
        root.findViewById<EditText>(R.id.et_filial_query).setText("нет такого")
        settle()
        assertEquals(1, offices.childCount)
    }

    @Test
    fun theServiceStepSearchesTheServices() {
        val (root, services) = firstStep(1)
        // Five services are listed before any search, and the query narrows them to two rows.
        assertEquals(5, services.childCount)
        root.findViewById<EditText>(R.id.et_service_query).setText("регистрация")
        settle()
        assertEquals(2, services.childCount)
        root.findViewById<EditText>(R.id.et_service_query).setText("нет такой")
        settle()
        assertEquals(2, services.childCount)
    }
}
