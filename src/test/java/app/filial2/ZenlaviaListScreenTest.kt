/*
 * Starts a local RegionServer and launches MainActivity, then opens the screen behind btn_zenlavia
 * and selects the second tab. It then checks what the list, search, map tab, details and
 * extra-info screens show. Loading is asynchronous, so idle() advances the main looper and sleeps
 * between steps. Assertions read only visible TextViews, and each test stops the server
 * afterwards.
 */
package app.filial2

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Offices from the start screen: the list tab shows the served offices, search filters them, a row opens its details. */
@RunWith(RobolectricTestRunner::class)
class ZenlaviaListScreenTest {
    private lateinit var server: RegionServer
    private lateinit var activity: MainActivity
    private lateinit var root: View

    @Before
    fun openList() {
        server = testsupport.startStandIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        root = activity.window.decorView
        root.findViewById<View>(R.id.btn_zenlavia).performClick()
        idle()
        // Tab index 1 holds the list; the map test selects index 0 instead.
        root.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
    }

    @After
    fun stop() = server.stop()

    /**
     * Eight rounds of 300 ms looper time plus a 100 ms real sleep give about 800 ms of real
     * waiting, so background loads can post back to the main thread.
     */
    private fun idle() = repeat(8) { ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }

    /**
     * Walks the view tree depth-first in child order and collects the text of each shown TextView,
     * so the output follows layout order. isShown also excludes views inside hidden parents.
     */
    private fun texts(v: View = root.findViewById(R.id.rv_data), out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun listShowsOfficesAndSearchFiltersThem() {
        // The collected texts are the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(texts().toString(), texts().containsAll(listOf("Центральный офис", "Южный офис")))
        root.findViewById<View>(R.id.search).performClick()
        idle()
        val query = root.findViewById<EditText>(R.id.et_query)
        query.setText("Южн")
        // The query is submitted through the IME search action; setting the text alone is not what
        // the test relies on.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // Only texts ending in офис are compared, so other labels in the rows do not matter.
        assertEquals(listOf("Южный офис"), texts().filter { it.endsWith("офис") })
        root.findViewById<View>(R.id.btn_close).performClick()
        idle()
        // 8 is View.GONE. Closing search hides its panel and the full list returns.
        assertEquals(8, root.findViewById<View>(R.id.ll_search).visibility)
        assertTrue(texts().containsAll(listOf("Центральный офис", "Южный офис")))
    }

    @Test
    fun findMeOnTheMapBeforeTheOfficesLoadDoesNothing() {
        root.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        idle()
        root.findViewById<View>(R.id.btn_find_me).performClick()
        idle()
        // The test only checks that the button is still shown after a click made before any
        // offices have loaded.
        assertTrue(root.findViewById<View>(R.id.btn_find_me).isShown)
    }

    @Test
    fun rowOpensDetailsWithWeekHistory() {
        (root.findViewById<ViewGroup>(R.id.rv_data).getChildAt(0)).performClick()
        idle()
        // Clicking the first row opens the details of the first office in list order.
        assertEquals("Центральный офис", root.findViewById<TextView>(R.id.filialTitle_TextView).text.toString())
        // Child 1 of the load table is read as the eight o'clock row, and its second cell must
        // have a plain color background.
        val eightOClock = root.findViewById<ViewGroup>(R.id.loadByDays_TableLayout).getChildAt(1) as ViewGroup
        assertTrue(eightOClock.getChildAt(1).background is android.graphics.drawable.ColorDrawable)
    }

    @Test
    fun detailsAreBoundAgainAfterComingBackFromLogin() {
        (root.findViewById<ViewGroup>(R.id.rv_data).getChildAt(0)).performClick()
        idle()
        root.findViewById<View>(R.id.auth_Button).performClick()
        idle()
        // Coming back from the login screen without signing in must show the same office with the
        // guest button and without the signed-in buttons.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Центральный офис", root.findViewById<TextView>(R.id.filialTitle_TextView).text.toString())
        assertTrue(root.findViewById<View>(R.id.auth_Button).isShown)
        assertFalse(root.findViewById<View>(R.id.buttonsAuthed_LinearLayout).isShown)
    }

    @Test
    fun additionalInfoListsAverageTimes() {
        // Opens the extra-info screen directly through the router for the office id centralnyj,
        // skipping the list.
        app.data.FilialMapper.diManager.primaryCache.routerProvider.get()
            .navigateTo(com.sc.mfclocal.navigation.MfcScreen.FilialAdditional("centralnyj"))
        idle()
        // childCount counts laid-out children, so all five average times must be on screen.
        assertEquals(5, root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.avgTimes_RecyclerView).childCount)
    }
}
