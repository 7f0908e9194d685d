package com.sc.mfclocal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.config.RegionConfig
import app.config.RegionConfigHolder
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
 * date:<yyyy-MM-dd> (a day tapped on the shown calendar), back, wait:<ms>.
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
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
            show(activity, "start", 0)
            val steps = System.getProperty("app.stepsFile")?.let { File(it).readLines() }
                ?: System.getProperty("app.steps")?.split(';') ?: emptyList()
            steps.map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val root = activity.window.decorView
                when (verb) {
                    "tap" -> (find(root, arg) ?: error("no view '$arg'")).performClick()
                    "type" -> arg.split('=', limit = 2).let { (id, text) -> ((find(root, id) ?: error("no view '$id'")) as EditText).setText(text) }
                    "date" -> all(root).filterIsInstance<MaterialCalendarView>().first { it.isShown }
                        .onDateClicked(CalendarDay.from(java.text.SimpleDateFormat("yyyy-MM-dd").parse(arg)))
                    "back" -> activity.onBackPressedDispatcher.onBackPressed()
                    "wait" -> ShadowLooper.idleMainLooper(arg.toLong(), TimeUnit.MILLISECONDS)
                    else -> error("unknown step '$step'")
                }
                Thread.sleep(300) // network replies arrive on background threads
                show(activity, step, i + 1)
            }
        } finally {
            server.stop()
        }
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun find(v: View, key: String): View? {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        if (v.isShown && (id == key || (v as? TextView)?.text?.toString() == key)) return clickable(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), key)?.let { return it }
        return null
    }

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View) v else clickable(v.parent as View)

    private fun show(activity: Activity, what: String, n: Int) {
        ShadowLooper.idleMainLooper()
        val decor = activity.window.decorView
        println("=== $what: view tree of ${activity.javaClass.name} ===")
        dump(decor, 0)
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
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
