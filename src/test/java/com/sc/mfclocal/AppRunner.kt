package com.sc.mfclocal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import app.config.RegionConfig
import app.config.RegionConfigHolder
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * Not a test (its name doesn't match surefire's includes): "start the app" for a person to look at.
 *   mvn -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.steps="tap:Офисы;type:et_search=МФЦ;back;wait:500"]
 *   [-Dapp.stepsFile=steps.txt] [-Dapp.screenshot=target/app-screenshot.png]
 * Starts the region server stand-in on a free local port, points the app at it, launches MainActivity, prints the
 * view tree and writes a PNG of it after the start and after each step. Steps: tap:<id or text>, type:<id>=<text>,
 * back, wait:<ms>; the host's part: login (the identity portal's redirect handed to the web view, as a person who signs
 * in there would cause), relaunch (the app is closed and started again).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    @Test
    fun run() {
        val server = RegionServer.start(0, Paths.get("stubs/server/data"))
        System.setProperty(RegionConfig.BASE_URL_SETTING, server.baseUrl())
        RegionConfigHolder.getRegionConfig().load() // the Application read the setting before this test began
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // Robolectric creates manifest providers only on first use
        Robolectric.setupContentProvider(com.jalnenex.changetheme.ChangeThemeContentProvider::class.java) // the theme, as at a phone's start
        try {
            var ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
            var activity: MainActivity = ctl.get()
            show(activity, "start", 0)
            val steps = System.getProperty("app.stepsFile")?.let { File(it).readLines() }
                ?: System.getProperty("app.steps")?.split(';') ?: emptyList()
            steps.map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
                when (verb) {
                    "tap" -> tap(find(root, arg) ?: error("no view '$arg'"))
                    "type" -> arg.split('=', limit = 2).let { (id, text) -> ((find(root, id) ?: error("no view '$id'")) as EditText).setText(text) }
                    "back" -> activity.onBackPressedDispatcher.onBackPressed()
                    "wait" -> ShadowLooper.idleMainLooper(arg.toLong(), TimeUnit.MILLISECONDS)
                    "login" -> login(all(root).filterIsInstance<WebView>().single())
                    "relaunch" -> {
                        ctl.pause().stop().destroy()
                        ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
                        activity = ctl.get()
                    }
                    else -> error("unknown step '$step'")
                }
                Thread.sleep(300) // network replies arrive on background threads
                ShadowLooper.idleMainLooper()
                // a new theme recreates the activity: go on with the one in front
                ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                    .filterIsInstance<MainActivity>().firstOrNull()?.let { activity = it }
                show(activity, step, i + 1)
            }
        } finally {
            server.stop()
        }
    }

    /** The portal answers the login page with a redirect to the app's return address; the web view hands it to its client. */
    private fun login(web: WebView) {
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
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun find(v: View, key: String): View? {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        if (v.isShown && (id == key || (v as? TextView)?.text?.toString() == key)) return clickable(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), key)?.let { return it }
        return null
    }

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View || v.parent is AdapterView<*>) v else clickable(v.parent as View)

    /** A row of a list (a dialog's choices) is tapped through its list, as a finger on it would. */
    private fun tap(v: View) {
        val list = v.parent as? AdapterView<*>
        if (list == null) v.performClick() else list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
    }

    private fun show(activity: Activity, what: String, n: Int) {
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView
        println("=== $what: view tree of ${activity.javaClass.name} ===")
        dump(decor, 0)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { println("=== the dialog on top ==="); dump(it, 0) }
        val base = System.getProperty("app.screenshot") ?: "target/app-screenshot.png"
        val out = File(if (n == 0) base else base.replace(".png", "-$n.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${decor.width}x${decor.height} written to $out ===")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text + ((v as? android.widget.CompoundButton)?.let { if (it.isChecked) " (on)" else " (off)" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
