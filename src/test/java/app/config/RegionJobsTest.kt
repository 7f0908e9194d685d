/*
 * Starts MainActivity against a local region server under different region settings given as
 * system properties, then follows each job through the UI. The jobs are the business section in
 * the nso region, the payment page, the chat view and the update prompt. start() sets the base URL
 * and the given settings before loading the region config and building the activity, and stop()
 * clears them so no test passes its region on to the next. Sign-in goes through the portal web
 * view and a PIN entered twice, and views are found by type and shown text.
 */
package app.config

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.main_activity.MainActivity
import com.sofit.onlinechatsdk.ChatView
import com.squareup.picasso.PicassoProvider
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/** The jobs that the region's settings open: for business (NSO), payment, chat, and the app-update prompt. */
@RunWith(RobolectricTestRunner::class)
class RegionJobsTest {
    /**
     * Each test instance starts its own server on an ephemeral port, serving the stub data
     * directory.
     */
    private val server = RegionServer.start(0, Paths.get("stubs/server/data"))
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        // BASE_URL_SETTING is not in this list, because each start() sets it again before loading.
        listOf(RegionConfigHolder.REGION_SETTING, RegionConfig.PAYMENT_URL_SETTING, RegionConfig.CHAT_ACCOUNT_SETTING,
            RegionConfig.CHAT_WIDGET_SETTING, RegionConfig.STORE_URL_SETTING).forEach { System.clearProperty(it) }
        server.stop()
    }

    /**
     * Each round is a 200 ms sleep followed by 100 ms of looper time, so background answers get
     * posted and then run on the main thread.
     */
    private fun idle() = repeat(5) { Thread.sleep(200); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Collects every view of the class depth-first, checking the view itself before its children,
     * and starts from the window's decor view by default.
     */
    private fun <T : View> all(c: Class<T>, v: View = activity.window.decorView): List<T> = (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { all(c, v.getChildAt(it)) } else emptyList())

    private fun tap(s: String) {
        // first throws NoSuchElementException when no shown view has the text, which fails the
        // test at the missing step.
        var v: View = all(TextView::class.java).first { it.isShown && it.text.toString() == s }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun start(vararg settings: Pair<String, String>) {
        System.setProperty(RegionConfig.BASE_URL_SETTING, server.baseUrl())
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        RegionConfigHolder.getRegionConfig().load()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle()
    }

    /** The portal login (its redirect handed to the web view client), then the new PIN 1234: the cabinet shows. */
    private fun signIn() {
        activity.findViewById<View>(R.id.btn_login).performClick()
        idle()
        val web = all(WebView::class.java).single()
        testsupport.handPortalRedirect(web)
        idle()
        // The PIN is entered twice, once to choose it and once to confirm it, tapping each digit
        // by its keypad label.
        repeat(2) { "1234".forEach { tap(it.toString()) } }
    }

    private fun fromDrawer(item: String) {
        // The drawer opens without animation, so its items are laid out after one idle.
        activity.findViewById<DrawerLayout>(R.id.activity_DrawerLayout).openDrawer(GravityCompat.START, false)
        idle()
        tap(item)
    }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { idle() }

    @Test
    fun forBusinessInTheNsoRegion() {
        start(RegionConfigHolder.REGION_SETTING to "nso")
        signIn()
        fromDrawer("МФЦ для бизнеса")
        tap("Офисы для бизнеса")
        // This is the article HTML the web view was last given through loadDataWithBaseURL.
        assertEquals("<p>Для предпринимателей открыты отдельные окна в центральном офисе.</p>",
            shadowOf(all(WebView::class.java).single()).lastLoadDataWithBaseURL.data)
        back()
        tap("Офисы для бизнеса").also { back() } // back on the list, the row opens one article: one back returns
        tap("Дополнительные услуги")
        assertTrue(all(TextView::class.java).any { it.isShown && it.text == "Консультации для бизнеса" })
        tap("Копирование документов")
        tap("Копия листа А4")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Заявка на «Копирование документов» принята", ShadowToast.getTextOfLatestToast())
        // Asks the server directly for the claims it received, to check that the order was sent as
        // the user's for the A4 copy service.
        val claims = http.newCall(Request.Builder().url(server.baseUrl() + "mobile_api/v1/data/vis_send").build()).execute().use { it.body!!.string() }
        // The body doubles as the failure message, so a mismatch prints what the server holds.
        assertTrue(claims, claims.contains("\"owner\":\"user\"") && claims.contains("\"serviceType\":\"kopiya-a4\""))
    }

    @Test
    fun paymentOpensItsPageOutsideTheApp() {
        start(RegionConfig.PAYMENT_URL_SETTING to "https://pay.example/mfc")
        signIn()
        fromDrawer("Оплата")
        // The page leaves the app as a started activity intent; Robolectric records it instead of
        // launching it, and its data is the configured URL.
        assertEquals("https://pay.example/mfc", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun chatOpensWithItsIds() {
        start(RegionConfig.CHAT_ACCOUNT_SETTING to "acc-7", RegionConfig.CHAT_WIDGET_SETTING to "widget-3")
        // There is no sign-in here, because the chat item is reached from the drawer without a
        // session.
        fromDrawer("Чат")
        val chat = all(ChatView::class.java).single()
        // Reads ChatView's private fields by reflection: chatId must hold the account setting and
        // domain the widget setting.
        assertEquals(listOf("acc-7", "widget-3"), listOf("chatId", "domain").map { f -> ChatView::class.java.getDeclaredField(f).also { it.isAccessible = true }.get(chat) })
    }

    @Test
    fun aNewerVersionOnTheStorePageBringsTheUpdateDialog() {
        // The store page setting is a relative path on the local server, and that page carries the
        // newer version 1.4.0.
        start(RegionConfig.STORE_URL_SETTING to "store/apps/details?id=com.example.app&hl=ru")
        // There is no dialog before sign-in, but there is one after it.
        assertNull(ShadowDialog.getLatestDialog())
        signIn()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The shadow's description is the failure message; the check passes when any text view in
        // the dialog mentions 1.4.0.
        assertTrue(shadowOf(dialog).toString(), all(TextView::class.java, dialog.window!!.decorView).any { it.text.contains("1.4.0") })
    }
}
