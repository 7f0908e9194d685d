/*
 * Drives a push of type user_mark through the app end to end under Robolectric, against a local
 * RegionServer. start logs in first: it follows the esia login page by hand to a bearer token and
 * stores it as the session key, so the activity opens signed in. The test starts MessagingService
 * with a hand-built messaging intent and waits for the posted notification. It then checks that
 * the Notifications screen lists the notification's body and replays the notification's content
 * intent into the activity to reach the questionnaire. Finally it posts a second push to check
 * that each notification keeps its own order_id.
 */
package com.sc.mfclocal.firebase

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.FilialMapper
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A push with type=user_mark and an order: a notification, kept in the inbox, whose tap opens that order's questionnaire. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private lateinit var server: RegionServer
    /**
     * Redirects are off so the login page's redirect reaches start as a response with a Location
     * header instead of being followed.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun start() {
        server = testsupport.startStandIn()
        // The login JSON holds the page URL under data.url. Fetching that page answers with a
        // redirect whose Location is read on the next line, and a GET on that location returns
        // data.Bearer.token.
        val page = JSONObject(get(server.baseUrl() + "mobile_api/v1/auth/esia")).getJSONObject("data").getString("url")
        val done = http.newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        // Storing the token before any activity is built means MainActivity starts with a session.
        FilialMapper.diManager.primaryCache.appComponent.userSettingsProvider.get()
            .setSessionKey(JSONObject(get(done)).getJSONObject("data").getJSONObject("Bearer").getString("token"))
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns the body text of a GET; use closes the response, and !! fails the test if there is
     * no body.
     */
    private fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /**
     * Four rounds of running queued main-thread work and then sleeping 250 ms, about one second in
     * all, so results from background threads can post back and be handled.
     */
    private fun idle() = repeat(4) { ShadowLooper.idleMainLooper(); Thread.sleep(250) }

    /**
     * Depth-first search of the view tree: true if any TextView has exactly this text and is
     * shown. isShown is false if the view or any ancestor is hidden.
     */
    private fun shown(v: View, text: String): Boolean = (v.isShown && (v as? TextView)?.text?.toString() == text) ||
        (v is ViewGroup && (0 until v.childCount).any { shown(v.getChildAt(it), text) })

    @Test
    fun userMarkPushIsNotifiedKeptAndOpensTheQuestionnaire() {
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        idle()
        // Built the way the messaging service receives a message: data extras type and order_id,
        // plus the gcm.n.title and gcm.n.body extras for the notification's title and body.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setClass(RuntimeEnvironment.getApplication(), MessagingService::class.java)
            .putExtra("type", "user_mark").putExtra("order_id", "2024-000101")
            .putExtra("gcm.n.title", "Оцените работу МФЦ").putExtra("gcm.n.body", "Заявление 2024-000101 закрыто")
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Waits up to 20 × 100 ms = 2 s for a notification; the single() below then fails if none
        // or more than one was posted.
        repeat(20) { if (posted.allNotifications.isEmpty()) Thread.sleep(100) }
        val notification = posted.allNotifications.single()
        assertEquals("Оцените работу МФЦ", notification.extras.getCharSequence("android.title").toString())
        // The body appearing on the Notifications screen shows the push was also stored, not only
        // posted.
        ctl.get().router.navigateTo(MfcScreen.Notifications.INSTANCE)
        idle()
        assertTrue(shown(ctl.get().window.decorView, "Заявление 2024-000101 закрыто"))
        // Handing the content intent's saved Intent to the activity does what a tap on the
        // notification does; the questionnaire's answer title then has to show.
        ctl.newIntent(shadowOf(notification.contentIntent).savedIntent)
        idle()
        assertTrue(shown(ctl.get().window.decorView, "Отлично"))
        // A second push for another order opens that order, not the first one again.
        Robolectric.buildService(MessagingService::class.java, Intent(push).putExtra("order_id", "2024-000102")).create().startCommand(0, 2)
        // The same 2 s wait, now for the second notification.
        repeat(20) { if (posted.allNotifications.size < 2) Thread.sleep(100) }
        // Sorting makes the posting order irrelevant. Both ids being present means the second
        // content intent did not take over the first one's extras.
        assertEquals(listOf("2024-000101", "2024-000102"), posted.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("order_id") }.sorted())
    }
}
