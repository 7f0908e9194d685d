/*
 * Robolectric tests of the sign-in path of MainActivity against a server from testsupport. login()
 * builds the activity, clicks btn_login, hands the portal redirect to the single WebView and
 * leaves the app on the PIN screen. One test checks the PIN keyboard replaces the login button;
 * one reads the registered device back from the server with the session token. The last books a
 * ticket over REST, sets the PIN, relaunches, is refused a wrong PIN, opens the tickets tab with
 * the right one and deletes the ticket there.
 */
package auth.esia

import android.content.DialogInterface
import android.provider.Settings
import app.data.FilialMapper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sc.mfclocal.navigation.main_activity.MainActivity
import com.sc.mfckomi.R
import mfcserver.RegionServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** "Войти": the portal login (its redirect handed to the web view client) -> PIN creation (the device and its push token reach the server), then entry -> the cabinet's tickets. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: RegionServer
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun start() {
        server = testsupport.startStandIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * A GET, or a POST with a JSON body when json is given; returns the reply body as text.
     */
    private fun call(path: String, json: String? = null) = http.newCall(Request.Builder().url(server.baseUrl() + path)
        .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()).execute().use { it.body!!.string() }

    /**
     * Each round sleeps 200 ms of real time so background HTTP replies can post, then runs 100 ms
     * of looper time.
     */
    private fun idle() = repeat(5) { Thread.sleep(200); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Pre-order collection of the views that are instances of c, hidden ones included.
     */
    private fun <T : View> all(v: View, c: Class<T>): List<T> = (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    /**
     * Clicks the first shown TextView with exactly that text, or its direct parent when the view
     * itself is not clickable.
     */
    private fun tap(a: MainActivity, text: String) = all(a.window.decorView, TextView::class.java).first { it.isShown && it.text == text }.let { if (it.isClickable) it else it.parent as View }.performClick()

    /**
     * Kept so the test can destroy the first activity before launching another.
     */
    private lateinit var ctl: ActivityController<MainActivity>

    private fun login(): MainActivity {
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = ctl.get()
        idle()
        activity.findViewById<View>(R.id.btn_login).performClick()
        idle()
        val web = all(activity.window.decorView, WebView::class.java).single()
        testsupport.handPortalRedirect(web)
        idle()
        return activity
    }

    @Test
    fun portalLoginOpensThePinScreen() {
        val activity = login()
        // The PIN keyboard is present and the login button is no longer in the tree.
        assertNotNull(activity.findViewById<View>(R.id.rv_keyboard))
        assertEquals(null, activity.findViewById<View>(R.id.btn_login))
    }

    @Test
    fun thePinScreenSendsTheDeviceWithItsPushTokenToTheServer() {
        // Set before the activity starts, so this is the device id the app reports.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a17e0b3d844")
        login()
        // The session token is sent as a Bearer token to list this user's devices.
        val session = FilialMapper.diManager.primaryCache.appComponent.userSessionStoreProvider.get().token
        val devices = http.newCall(Request.Builder().url(server.baseUrl() + "mobile_api/v1/user/my_devices").header("Authorization", "Bearer $session").build())
            .execute().use { it.body!!.string() }
        // device_id must be followed directly by a non-empty device_token of word characters, so a
        // push token was sent with the device.
        assertTrue(devices, Regex("\"device_id\":\"5f2c9a17e0b3d844\",\"device_token\":\"\\w+\"").containsMatchIn(devices))
        assertTrue(devices, devices.contains("\"app_ver\":\"1.3.3\""))
    }

    @Test
    fun theNewPinThenOpensTheCabinetWhereATicketIsDeleted() {
        val q = "mfc=11&service=vydacha-pasporta"
        // substringBefore cuts the reply at "timestamp" so dates after it are not matched; the
        // last date left is the one booked.
        val day = Regex("\\d{4}-\\d\\d-\\d\\d").findAll(call("rest/book/dates?$q").substringBefore("timestamp")).last().value
        val time = Regex("\\d\\d:\\d\\d").findAll(call("rest/book/times?$q&date=$day").substringBefore("timestamp")).last().value
        // Books the slot over REST and takes the first 36-character hex-and-dash token of the
        // reply as the ticket id.
        val uuid = Regex("[0-9a-f-]{36}").find(call("rest/book", """{"serviceId":"vydacha-pasporta","mfcId":11,"start":"${day}T$time",
            "customer":{"name":"Смирнов","phone":"+79001234567"},"fields":{}}"""))!!.value
        val first = login()
        // The PIN is entered twice, with an idle after each digit.
        repeat(2) { "1234".forEach { tap(first, it.toString()); idle() } }
        ctl.pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle()
        "1235".forEach { tap(activity, it.toString()); idle() }
        // A wrong PIN keeps the cabinet closed: its tab layout is not in the tree.
        assertEquals(null, activity.findViewById<View>(R.id.tab_layout))
        "1234".forEach { tap(activity, it.toString()); idle() }
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount) // the cabinet is the signed-in root: its tabs' menu icon opens the drawer
        tap(activity, "Талоны")
        idle()
        assertEquals("Время приёма", activity.findViewById<TextView>(R.id.tv_visit_time_label).text.toString())
        // each value stands under its label
        fun under(label: Int) = activity.findViewById<View>(label).let { (it.parent as ViewGroup).run { getChildAt(indexOfChild(it) + 1) as TextView } }.text.toString()
        // A leading zero is dropped from the shown time: a booked "09:30" must end the text as "
        // 9:30"; removePrefix strips only one zero.
        assertTrue(under(R.id.tv_visit_time_label), under(R.id.tv_visit_time_label).endsWith(" " + time.removePrefix("0")))
        assertEquals("Выдача паспорта гражданина", under(R.id.tv_service_label))
        all(activity.window.decorView, Button::class.java).first { it.isShown && it.text == "Удалить" }.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The server no longer finds the deleted ticket.
        assertTrue(call("rest/book/get/$uuid").contains("ticket not found"))
        assertTrue(all(activity.window.decorView, TextView::class.java).any { it.isShown && it.id == R.id.tv_data_message && it.text == "Список пуст" })
    }
}
