package app.config

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.main_activity.MainActivity
import com.squareup.picasso.PicassoProvider
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/** The jobs a region's settings open, signed in through the portal login stand-in and a new PIN. */
@RunWith(RobolectricTestRunner::class)
class RegionJobsTest {
    private val server = RegionServer.start(0, Paths.get("stubs/server/data"))
    private val settings = listOf(RegionConfigHolder.REGION_SETTING, RegionConfig.PAYMENT_URL_SETTING,
        RegionConfig.CHAT_ACCOUNT_SETTING, RegionConfig.CHAT_WIDGET_SETTING, RegionConfig.STORE_URL_SETTING)
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        settings.forEach { System.clearProperty(it) }
        server.stop()
    }

    private fun idle() = repeat(5) { Thread.sleep(200); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    private fun <T : View> all(v: View, c: Class<T>): List<T> = (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    private fun text(s: String) = all(activity.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == s }

    private fun tap(s: String) {
        var v: View = text(s) ?: error("no '$s'")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /** Starts the app with the given settings, signs in and sets the PIN 1234: the cabinet shows. */
    private fun signIn(vararg set: Pair<String, String>) {
        System.setProperty(RegionConfig.BASE_URL_SETTING, server.baseUrl())
        set.forEach { (k, v) -> System.setProperty(k, v) }
        RegionConfigHolder.getRegionConfig().load()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle()
        activity.findViewById<View>(R.id.btn_login).performClick()
        idle()
        val web = all(activity.window.decorView, WebView::class.java).single()
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val done = http.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(done)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        idle()
        repeat(2) { "1234".forEach { tap(it.toString()) } }
    }

    private fun fromDrawer(item: String) {
        activity.findViewById<DrawerLayout>(R.id.activity_DrawerLayout).openDrawer(GravityCompat.START, false)
        idle()
        tap(item)
    }

    private fun dump(v: View = activity.window.decorView, d: Int = 0) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " " + ((v as? TextView)?.text ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test
    fun businessInTheNsoRegion() {
        signIn(RegionConfigHolder.REGION_SETTING to "nso")
        dump()
        fromDrawer("МФЦ для бизнеса")
        dump()
        tap("Офисы для бизнеса")
        dump()
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        tap("Дополнительные услуги")
        dump()
    }
}
