package com.sc.mfclocal

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.sc.mfclocal.firebase.MessagingService
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sc.mfclocal.navigation.main_activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Not a test (its name doesn't match surefire's includes): "start the app" for a person to look at.
 *   mvn -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.steps="tap:Офисы;type:et_search=МФЦ;back;wait:500"]
 *   [-Dapp.stepsFile=steps.txt] [-Dapp.screenshot=target/app-screenshot.png]
 * Starts the region server stand-in on a free local port, points the app at it, launches MainActivity, prints the
 * view tree (and an open dialog, the last toast, posted notifications, alarms set, an activity started outside the app) and
 * writes a PNG of it after the start and after each step. A person's steps: tap:<id or text> (enabled views only),
 * type:<id>[#n]=<text>, date:<yyyy-MM-dd> (a day tapped on the shown calendar or set on a date picker), enter:<id> (the keyboard's action key in that field), scroll:<id> (that list swiped up by two thirds of its height), back (the back key), wait:<ms>, drawer (the toolbar's navigation icon), menu:<title> (a toolbar menu item). The host's steps: login (the web view
 * loads the portal login page the app asked for and hands the redirect to the app's web view client), relaunch
 * (finish, then start again), finger (the sensor recognises the finger), push:<k=v,...> (a push to MessagingService;
 * n.title / n.body = its notification, other keys its data), notification:<n> (tap the n-th posted notification,
 * from 1), alarm (the next alarm the app set goes off), boot (BOOT_COMPLETED). A tap goes to an open drop-down first, then an
 * open dialog, and a list's row (a drop-down's too) is tapped through its list; a new theme recreates the activity, and the steps go on with the new one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    private lateinit var ctl: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val server = testsupport.startStandIn() // the Application read the setting before this test began
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // Robolectric creates manifest providers only on first use
        Robolectric.setupContentProvider(com.jalnenex.changetheme.ChangeThemeContentProvider::class.java) // the stored theme, as at a phone's start
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2c9a17e0b3d844") // the device's id
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true) // a finger is enrolled
        try {
            ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
            show("start", 0)
            val steps = System.getProperty("app.stepsFile")?.let { File(it).readLines() }
                ?: System.getProperty("app.steps")?.split(';') ?: emptyList()
            steps.map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, step ->
                val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val activity = current()
                val root = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView
                when (verb) {
                    "tap" -> tap(popups().firstNotNullOfOrNull { find(it, arg) } ?: find(root, arg) ?: error("no enabled view '$arg'"))
                    "type" -> arg.split('=', limit = 2).let { (key, text) -> // <id> or <id>#<n>: the n-th shown field with that id
                        (all(root).filter { it.isShown && it is EditText && idOf(it) == key.substringBefore('#') }
                            .getOrNull(key.substringAfter('#', "1").toInt() - 1) as EditText? ?: error("no field '$key'")).setText(text) }
                    "enter" -> ((find(root, arg) ?: error("no view '$arg'")) as EditText).let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
                    "date" -> java.text.SimpleDateFormat("yyyy-MM-dd").parse(arg).let { day -> all(root).firstOrNull { it.isShown && it is DatePicker }
                        ?.let { (it as DatePicker).updateDate(day.year + 1900, day.month, day.date) } // a date picker dialog's day, then its OK
                        ?: all(root).filterIsInstance<MaterialCalendarView>().first { it.isShown }.onDateClicked(CalendarDay.from(day)) }
                    "touch" -> all(root).first { it.isShown && idOf(it) == arg.substringBefore('@') }.let { v -> // <id>[@x,y]: a finger at x,y px in the view, its centre by default (the map)
                        val at = arg.substringAfter('@', "").split(',').takeIf { it.size == 2 }?.map { it.toFloat() } ?: listOf(v.width / 2f, v.height / 2f)
                        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { MotionEvent.obtain(0, 0, it, at[0], at[1], 0).apply { v.dispatchTouchEvent(this); recycle() } } }
                    "scroll" -> all(root).first { it.isShown && idOf(it) == arg }.let { it.scrollBy(0, it.height * 2 / 3) } // a swipe up on that list
                    "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } // the back key: an open dialog, else Activity.onKeyUp -> onBackPressed
                    "wait" -> ShadowLooper.idleMainLooper(arg.toLong(), TimeUnit.MILLISECONDS)
                    "drawer" -> toolbar(root).let { bar -> all(bar).first { it.isShown && (it as? android.widget.ImageButton)?.drawable == bar.navigationIcon } }.performClick()
                    "menu" -> toolbar(root).menu.let { m -> m.performIdentifierAction((0 until m.size()).map { m.getItem(it) }.first { it.title == arg }.itemId, 0) }
                    "login" -> login(all(root).filterIsInstance<WebView>().single())
                    "relaunch" -> { current().takeIf { it !== ctl.get() }?.finish(); ctl.pause().stop().destroy(); ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible() }
                    "finger" -> finger(activity)
                    "allow" -> shadowOf(activity).lastRequestedPermission.let { r -> shadowOf(app).grantPermissions(*r.requestedPermissions) // the system's permission dialog: Allow
                        activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size)) }
                    "push" -> Robolectric.buildService(MessagingService::class.java, push(arg)).create().startCommand(0, 1)
                    "notification" -> ctl.newIntent(shadowOf(notifications()[arg.toInt() - 1].contentIntent).savedIntent)
                    "alarm" -> shadowOf(app.getSystemService(AlarmManager::class.java)).let { am ->
                        am.fireAlarm(am.peekNextScheduledAlarm() ?: error("no alarm set")) }
                    "boot" -> app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
                    else -> error("unknown step '$step'")
                }
                Thread.sleep(300) // network replies and pushes arrive on background threads
                current().window.decorView.let { d -> val frame = Canvas(Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888))
                    repeat(25) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); d.draw(frame) } } // frames: the drawer slides in
                show(step, i + 1)
            }
        } finally {
            server.stop()
        }
    }

    /** The web view's part of the portal login: load the page, follow its redirects, each handed to the app's client. */
    private fun login(web: WebView) {
        var url = shadowOf(web).lastLoadedUrl ?: error("the web view loaded nothing")
        repeat(5) {
            val http = URL(url).openConnection() as HttpURLConnection
            http.instanceFollowRedirects = false
            val next = http.getHeaderField("Location").also { http.disconnect() } ?: return
            url = URL(URL(url), next).toString()
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request)) return
        }
    }

    /** The sensor's success, handed to the open prompt's framework callback as the system hands it. */
    private fun finger(activity: FragmentActivity) {
        val vm = androidx.lifecycle.ViewModelProvider(activity)[androidx.biometric.BiometricViewModel::class.java]
        val provider = vm.javaClass.getDeclaredMethod("getAuthenticationCallbackProvider").apply { isAccessible = true }.invoke(vm)
        val callback = provider.javaClass.getDeclaredMethod("getBiometricCallback").apply { isAccessible = true }
            .invoke(provider) as android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
        callback.onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(android.hardware.biometrics.BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, 2 /* AUTHENTICATION_RESULT_TYPE_BIOMETRIC */))
    }

    /** The delivery intent FCM gives the messaging service: data keys as extras, the notification under gcm.n.*. */
    private fun push(arg: String) = Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MessagingService::class.java).putExtras(Bundle().apply {
        putString("from", "stand-in"); putString("google.message_id", "m${System.nanoTime()}"); putLong("google.sent_time", System.currentTimeMillis())
        arg.split(',').filter { '=' in it }.forEach { kv -> kv.split('=', limit = 2).let { (k, v) -> putString(if (k.startsWith("n.")) "gcm.$k" else k, v) } }
    })

    private fun toolbar(root: View) = all(root).filterIsInstance<Toolbar>().firstOrNull { it.isShown && it.navigationIcon != null } ?: error("no toolbar with a navigation icon")

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Open popup windows (a drop-down's list), topmost first. */
    private fun popups() = android.view.WindowManagerGlobal.getInstance().windowViews.filter { it.javaClass.name.startsWith("android.widget.PopupWindow") && it.isShown }.reversed()

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun find(v: View, key: String): View? = all(v).firstOrNull { it.isShown && (idOf(it) == key || (it as? TextView)?.text?.toString() == key) && clickable(it).isEnabled }?.let { clickable(it) }

    private fun idOf(v: View) = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun clickable(v: View): View = if (v.isClickable || v.parent !is View || v.parent is AdapterView<*>) v else clickable(v.parent as View)

    /** A row of a list (a dialog's choices) is tapped through its list, as a finger on it would. */
    private fun tap(v: View) {
        val list = v.parent as? AdapterView<*>
        if (list == null) v.performClick() else list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
    }

    /** The activity in front: the one a new theme recreated, else the started one. */
    private fun current(): MainActivity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        .filterIsInstance<MainActivity>().lastOrNull() ?: ctl.get()

    private fun show(what: String, n: Int) {
        ShadowLooper.idleMainLooper()
        val activity: Activity = current()
        val decor = activity.window.decorView
        println("=== $what: view tree of ${activity.javaClass.name} ===")
        dump(decor, 0)
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.let { println("--- open dialog:"); dump(it.window!!.decorView, 1) }
        popups().forEach { println("--- open drop-down:"); dump(it, 1) }
        ShadowToast.getTextOfLatestToast()?.let { println("--- last toast: $it") }
        notifications().forEachIndexed { i, nt -> println("--- notification ${i + 1}: ${nt.extras.getCharSequence("android.title")} | ${nt.extras.getCharSequence("android.text")}") }
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.forEach { println("--- alarm set for ${java.util.Date(it.triggerAtTime)}") }
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.packageName != app.packageName }
            .forEach { println("--- started outside the app: ${it.action} ${it.dataString ?: ""}") }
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
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (idOf(v)?.let { " #$it" } ?: "") +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + text + (if (v.isEnabled) "" else " (disabled)") +
            ((v as? android.widget.CompoundButton)?.let { if (it.isChecked) " (on)" else " (off)" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
