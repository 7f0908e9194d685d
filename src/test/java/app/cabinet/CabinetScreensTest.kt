/*
 * Signs a session in against a local region server, opens MainActivity and navigates to the
 * cabinet, then drives the cabinet by tapping visible text. Setup follows the portal flow by hand:
 * the auth call gives a login page, that page's redirect Location leads to the token, and the
 * token is stored as the session key before user info is loaded. All of this happens before the
 * activity starts. Views are found by exact text among shown TextViews and clicked through their
 * nearest clickable ancestor, with looper time and a short sleep after every step.
 */
package app.cabinet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.FilialMapper
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.main_activity.MainActivity
import kotlinx.coroutines.runBlocking
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The cabinet's pages with a signed-in session against the server stand-in: my offices, my requests. */
@RunWith(RobolectricTestRunner::class)
class CabinetScreensTest {
    private lateinit var server: RegionServer
    private lateinit var activity: MainActivity
    /**
     * This is read on each use, so it follows the activity assigned in setup.
     */
    private val root get() = activity.window.decorView

    @Before
    fun start() {
        server = testsupport.startStandIn()
        // Redirects are not followed, so the login page's Location header can be read and
        // requested as the next URL.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute()
        val page = JSONObject(get(server.baseUrl() + "mobile_api/v1/auth/esia").body!!.string()).getJSONObject("data").getString("url")
        val token = JSONObject(get(get(page).header("Location")!!).body!!.string()).getJSONObject("data").getJSONObject("Bearer").getString("token")
        val app = FilialMapper.diManager.primaryCache.appComponent
        app.userSettingsProvider.get().setSessionKey(token)
        // runBlocking waits for this suspend call to finish before the activity is built.
        runBlocking { app.userSettingsProvider.get().observeSettings(app.authProvider.get().getUserInfo()) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        // The router from the DI root opens the cabinet, and idle() then gives its first page time
        // to load.
        FilialMapper.diManager.primaryCache.routerProvider.get().navigateTo(MfcScreen.CabinetNew.INSTANCE)
        idle()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each round is 250 ms of looper time plus a 200 ms real sleep, about 0.8 s of wall time in
     * all, so background network results can post back to the main thread.
     */
    private fun idle() = repeat(4) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(200) }

    private fun texts(v: View, text: String): List<View> = when {
        // Only shown TextViews with exactly matching text count, so hidden pages and partial
        // matches are skipped.
        v is TextView && v.isShown && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun tap(text: String) {
        var c = texts(root, text).first()
        // Climbs to the nearest clickable ancestor, since the text itself is often inside a
        // clickable row.
        while (!c.isClickable) c = c.parent as View
        c.performClick()
        idle()
    }

    @Test
    fun theFirstPageShowsMyOfficesAsMarkedInTheirDetails() {
        assertEquals(1, texts(root, "Центральный офис").size)
        tap("Мои МФЦ")
        // After the first tap the office's row is no longer shown; the second tap brings it back
        // so it can be opened.
        assertEquals(0, texts(root, "Центральный офис").size)
        tap("Мои МФЦ")
        tap("Центральный офис")
        tap("Убрать из моих МФЦ")
        back()
        // With its one office removed, the list shows its empty message.
        assertEquals(1, texts(root, "У вас пока нет офисов").size)
        tap("Все МФЦ")
        tap("Списком")
        tap("Южный офис")
        tap("В мои МФЦ")
        back()
        back()
        // After the office is added from the full list, two backs return to the view where it now
        // shows.
        assertEquals(1, texts(root, "Южный офис").size)
    }

    @Test
    fun myRequestsShowTheirStatusesAndATapShowsTheService() {
        tap("Заявления")
        assertEquals(listOf(1, 1), listOf("01.02.2024  Результат выдан", "20.02.2024  Результат выдан").map { texts(root, it).size })
        assertEquals(0, texts(root, "Выдача паспорта гражданина").size)
        // A request marked new carries the marker at its number's end; an old one none.
        val marker = { number: String -> (texts(root, number).single() as TextView).compoundDrawablesRelative[2]?.intrinsicWidth ?: 0 }
        // Of the numbers ending 102 and 101, only the first has the marker.
        assertEquals(listOf(true, false), listOf("2024-000102", "2024-000101").map { marker(it) > 0 })
        tap("2024-000101")
        assertEquals(1, texts(root, "Выдача паспорта гражданина").size)
    }
}
