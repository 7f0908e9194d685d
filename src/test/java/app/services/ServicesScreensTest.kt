package app.services

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.data.FilialMapper
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The services catalogue against the region server stand-in: tabs, a category's services, details, additional services. */
@RunWith(RobolectricTestRunner::class)
class ServicesScreensTest {
    private lateinit var server: RegionServer
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use reads the current activity's decor view.
     */
    private val root get() = activity.window.decorView

    private val crashes = mutableListOf<Throwable>()

    @Before
    fun start() {
        // Replaces the current thread's handler, so exceptions that reach it are recorded instead
        // of ending the run, and stop checks them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e } // coroutine failures land here
        server = testsupport.startStandIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    }

    @After
    fun stop() {
        server.stop()
        // Uses the recorded throwables as the failure message.
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    private fun find(v: View, text: String): View? =
        if ((v as? TextView)?.text?.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Waits for the text to show (replies come on background threads), then taps its clickable row. */
    private fun tap(text: String) {
        var v = await(text)
        while (!v.isClickable) v = v.parent as View
        // The click is not followed by a wait. The next await idles the looper before it looks.
        v.performClick()
    }

    private fun await(text: String): View {
        // Makes up to 40 rounds of idling the main looper, searching, and then sleeping 50 ms,
        // with one last search after the rounds end.
        repeat(40) { ShadowLooper.idleMainLooper(); find(root, text)?.let { return it }; Thread.sleep(50) }
        return find(root, text) ?: throw AssertionError("'$text' not shown")
    }

    @Test
    fun aDepartmentOpensItsServicesThenDetailsAndBackDoesNotReopenIt() {
        root.findViewById<View>(R.id.btn_services).performClick()
        tap("Министерство внутренних дел")
        tap("Выдача паспорта гражданина")
        await("Госпошлина 300 рублей.")
        // Two back presses, each followed by idling: from the details and then from the
        // department's services.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); ShadowLooper.idleMainLooper() }
        ShadowLooper.idleMainLooper()
        // The catalogue's tabs being shown means back returned there rather than opening the
        // department again.
        assertTrue(root.findViewById<View>(R.id.tab_layout)?.isShown == true)
    }

    @Test
    fun aLifeSituationListsItsServices() {
        root.findViewById<View>(R.id.btn_services).performClick()
        tap("Жизненные ситуации")
        tap("Покупка жилья")
        assertTrue(listOf("Регистрация по месту жительства", "Регистрация права собственности", "Выписка из реестра недвижимости").all { await(it).isShown })
    }

    @Test
    fun anAdditionalServiceOpensItsItems() {
        // Opens the additional services screen through the router directly, with no button press.
        FilialMapper.diManager.navigation.routerProvider.get().navigateTo(MfcScreen.AdditionalServices.INSTANCE)
        tap("Копирование документов")
        await("Копия листа А4")
    }

    @Test
    fun searchListsTheServicesWhoseNamesMatch() {
        root.findViewById<View>(R.id.btn_services).performClick()
        await("Услуги")
        root.findViewById<View>(R.id.search).performClick()
        // Sets the query and fires the search editor action, as the keyboard's search key would.
        root.findViewById<TextView>(R.id.et_query).apply { text = "регистрация" }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Advances the main looper by a second of simulated time in steps, so that delayed search
        // work runs before the results are awaited.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertTrue(listOf("Регистрация по месту жительства", "Регистрация права собственности").all { await(it).isShown })
    }
}
