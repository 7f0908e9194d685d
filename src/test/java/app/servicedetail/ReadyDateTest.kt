package app.servicedetail

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Signed in, a service's ready-date panel: an office from its drop-down and a date give the stand-in's date; another office its own. */
@RunWith(RobolectricTestRunner::class)
class ReadyDateTest {
    private lateinit var server: RegionServer

    @Before
    fun start() {
        server = testsupport.startStandIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call makes six rounds of a 100 ms sleep followed by idling the main looper through 100
     * ms.
     */
    private fun settle() = repeat(6) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Returns the view and all its descendants in pre-order, including views that are not
     * TextViews and views that are hidden.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    // The shown view with this text (an open drop-down's first, then the activity's), waiting for the server's replies.
    private fun await(text: String): View {
        repeat(40) {
            // The window list is reversed so that the newest window, an open drop-down if there is
            // one, is searched first.
            WindowManagerGlobal.getInstance().windowViews.reversed().flatMap { all(it) }
                .firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }?.let { return it }
            settle()
        }
        // Reached only after 40 rounds, about 24 s, without a shown match.
        throw AssertionError("'$text' not shown")
    }

    private fun tap(text: String) {
        var v = await(text)
        // The climb stops at a direct child of an AdapterView, because a drop-down row is chosen
        // through performItemClick at its position rather than by a click.
        while (!v.isClickable && v.parent !is AdapterView<*>) v = v.parent as View
        (v.parent as? AdapterView<*>)?.let { it.performItemClick(v, it.getPositionForView(v), 0) } ?: v.performClick()
        settle()
    }

    @Test
    fun aPickedOfficeAndDateShowTheirReadyDate() {
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().window.decorView
        settle()
        root.findViewById<View>(R.id.btn_login).performClick()
        settle()
        testsupport.handPortalRedirect(all(root).filterIsInstance<WebView>().single())
        settle()
        // Keys the PIN twice while signing in, the same way the booking tests set up a new PIN.
        repeat(2) { "1234".forEach { tap(it.toString()) } }
        listOf("Услуги", "Министерство внутренних дел", "Выдача паспорта гражданина", "Выберите офис", "Северный офис", "Выберите дату")
            .forEach { tap(it) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { datePicker.updateDate(2026, 11, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the chosen date reach the panel before the text is awaited.
        settle()
        await("Срок: 29.12.2026") // ten Mon-Fri days after Tuesday 15.12
        tap("Северный офис")
        tap("Центральный офис") // open on Saturdays too
        // With Saturdays counted as working days, the same span ends earlier for this office than
        // for the first one.
        await("Срок: 26.12.2026")
    }
}
