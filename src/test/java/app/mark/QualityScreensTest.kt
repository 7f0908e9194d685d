/*
 * Signs in against a local RegionServer over plain HTTP before each test and stores the bearer
 * token as the app's session key. Tests then open quality screens through the router and check
 * both the screens and what the server stored. open() builds a new MainActivity each time, so a
 * second open shows whether state survived the first. texts() finds shown TextViews by exact text,
 * and tap() climbs to the nearest clickable ancestor, so tests can act on visible labels.
 */
package app.mark

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.FilialMapper
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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
import kotlinx.coroutines.runBlocking

/** The quality screens reached through the router with a signed-in session against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class QualityScreensTest {
    private lateinit var server: RegionServer
    private lateinit var token: String
    /**
     * Redirects are not followed, so sign-in can read the Location header itself.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    /**
     * Every request carries the current token, which is still empty during sign-in.
     */
    private fun get(url: String) = http.newCall(Request.Builder().url(url).header("Authorization", "Bearer $token").build()).execute()

    @Before
    fun start() {
        server = testsupport.startStandIn()
        // The lateinit token must be set before get() reads it, or the first request would throw.
        token = ""
        // The auth endpoint returns a page URL, and that page answers with a redirect. Following
        // its Location yields JSON with the token under data.Bearer.token.
        val page = JSONObject(get(server.baseUrl() + "mobile_api/v1/auth/esia").body!!.string()).getJSONObject("data").getString("url")
        val done = get(get(page).header("Location")!!).body!!.string()
        token = JSONObject(done).getJSONObject("data").getJSONObject("Bearer").getString("token")
        FilialMapper.diManager.primaryCache.appComponent.userSettingsProvider.get().setSessionKey(token)
    }

    @After
    fun stop() = server.stop()

    /**
     * Four rounds of looper idling with 250 ms sleeps give about one second of real time.
     */
    private fun idle() = repeat(4) { ShadowLooper.idleMainLooper(); Thread.sleep(250) }

    private fun open(screen: MfcScreen): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Idled once so the activity's startup work runs before navigation.
        ShadowLooper.idleMainLooper()
        FilialMapper.diManager.primaryCache.routerProvider.get().navigateTo(screen)
        idle()
        return activity.window.decorView
    }

    private fun texts(v: View, text: String): List<View> = when {
        v is TextView && v.isShown && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun tap(v: View) {
        var c = v
        // A label inside a row gets the click of the nearest clickable ancestor.
        while (!c.isClickable) c = c.parent as View
        c.performClick()
        idle()
    }

    @Test
    fun markListsTheRequestsToRate() {
        val root = open(MfcScreen.QualityMark.INSTANCE)
        // Counts of shown matches: the first two request numbers appear once each, and the third
        // does not appear.
        assertEquals(listOf(1, 1, 0), listOf("2024-000101", "2024-000102", "2024-000103").map { texts(root, it).size })
    }

    @Test
    fun feedbackKeepsItsDraft() {
        // The draft is typed into the first screen; reopening the screen must bring it back with
        // send enabled.
        open(MfcScreen.Feedback.INSTANCE).findViewById<TextView>(R.id.message_EditText).setText("Черновик")
        idle()
        val again = open(MfcScreen.Feedback.INSTANCE)
        assertEquals("Черновик", again.findViewById<TextView>(R.id.message_EditText).text.toString())
        assertTrue(again.findViewById<View>(R.id.send_Button).isEnabled)
    }

    @Test
    fun feedbackWithOnlyAPageCommentIsSentAndKept() {
        val root = open(MfcScreen.Feedback.INSTANCE)
        // Only the first page's comment is filled, and the server stores it under
        // settings.PAGE_REGISTRATION.
        root.findViewById<ViewGroup>(R.id.pages_RecyclerView).getChildAt(0).findViewById<TextView>(R.id.editText).setText("Долго грузится")
        idle()
        tap(root.findViewById(R.id.send_Button))
        val reviews = JSONObject(get(server.baseUrl() + "mobile_api/v1/feedbacks/reviews").body!!.string()).getJSONArray("data")
        assertEquals("Долго грузится", reviews.getJSONObject(0).getJSONObject("settings").getString("PAGE_REGISTRATION"))
    }

    @Test
    fun reviewSendNeedsConsentAndGoesOutUnderTheUsersName() {
        val app = FilialMapper.diManager.primaryCache.appComponent
        // Loads the user info into settings first, so the review form is prefilled with the user's
        // full name.
        runBlocking { app.userSettingsProvider.get().observeSettings(app.authProvider.get().getUserInfo()) }
        val root = open(MfcScreen.QualityReview.INSTANCE)
        assertEquals("Смирнов Алексей Викторович", root.findViewById<TextView>(R.id.fio_EditText).text.toString())
        root.findViewById<TextView>(R.id.email_EditText).setText("a@b.ru")
        root.findViewById<TextView>(R.id.message_EditText).setText("Спасибо")
        idle()
        val send = root.findViewById<View>(R.id.send_Button)
        // Send stays disabled with name, email and message filled until the consent box is ticked.
        assertFalse(send.isEnabled)
        tap(root.findViewById(R.id.agree_CheckBox))
        assertTrue(send.isEnabled)
        tap(send)
        val reviews = JSONObject(get(server.baseUrl() + "mobile_api/v1/feedbacks/reviews").body!!.string()).getJSONArray("data")
        // The stored review carries the name from the prefilled field.
        assertEquals("Смирнов Алексей Викторович", reviews.getJSONObject(0).getString("name"))
    }

    @Test
    fun questionnaireIsAnsweredAndSaved() {
        val root = open(MfcScreen.Mkgu("2024-000101"))
        val pages = texts(root, "Отлично")
        // All four Отлично answers are found on screen and tapped. Three Далее taps then move
        // through the pages before Отправить submits.
        assertEquals(4, pages.size)
        pages.forEach { tap(it) }
        repeat(3) { tap(texts(root, "Далее").single()) }
        tap(texts(root, "Отправить").single())
        val form = JSONObject(get(server.baseUrl() + "mkgu/form/2024-000101").body!!.string())
        // After submitting, the server reports this request's form as ALREADY_FILLED.
        assertEquals("ALREADY_FILLED", form.getJSONObject("data").getJSONObject("params").getString("status"))
        // a rated request is no longer one to rate
        val marks = runBlocking { FilialMapper.diManager.primaryCache.appComponent.gpsProvider.get().fetchFormPage(1) }
        // Page 1 of rateable requests now holds only the second number; the third was never
        // listed.
        assertEquals(listOf("2024-000102"), marks.map { it.requestNumber })
    }
}
