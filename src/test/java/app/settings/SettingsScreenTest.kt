/*
 * Robolectric tests that sign in through the portal web view, set a PIN and open the settings tab
 * of MainActivity, then check what each row changes and what is kept after leaving the tab or
 * restarting the activity. A server from testsupport runs during each test. Results are read back
 * from that server over HTTP, from the default preferences, from the session store in the DI
 * component and from the notification and alarm manager shadows. The helpers find a shown view by
 * its exact text under an open dialog or the activity, click it, then let the main looper and
 * background replies run.
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import android.app.NotificationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.data.FilialMapper
import app.theme.ThemeManager
import app.theme.ThemeMode
import com.jalnenex.changetheme.ChangeThemeContentProvider
import com.google.firebase.messaging.RemoteMessage
import com.sc.mfckomi.R
import com.sc.mfclocal.firebase.MessagingService
import com.sc.mfclocal.navigation.main_activity.MainActivity
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import mfcserver.RegionServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

/** Settings, signed in, from the bottom tab: what each row does and what is kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Started fresh before each test and stopped after it; its baseUrl is what the feedback test
     * queries.
     */
    private lateinit var server: RegionServer
    /**
     * Replaced by restart, so it refers to the activity built last.
     */
    private lateinit var ctl: ActivityController<MainActivity>
    /**
     * Redirects are not followed, so a reply is read exactly as the server sent it.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = testsupport.startStandIn()
        // Content providers are set up explicitly so they exist before the activity is built.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ThemeManager.INSTANCE = null // each test is a new start of the app
        Robolectric.setupContentProvider(ChangeThemeContentProvider::class.java)
    }

    @After
    fun stop() {
        // Every resumed activity is finished and the looper idled, so their finish callbacks run
        // before the server goes away.
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).forEach { it.finish() }
        ShadowLooper.idleMainLooper()
        server.stop()
        // AppCompat's default night mode is process-wide; the theme test leaves it at
        // MODE_NIGHT_YES, so it is put back for the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Four rounds, each advancing the looper clock by 250 ms and sleeping 150 ms so background
     * network replies can post back, then a final idle to run what they posted: about 1 s of
     * looper time and 0.6 s of real time per call.
     */
    private fun idle() = repeat(4) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(150) }.also { ShadowLooper.idleMainLooper() }

    /**
     * The first resumed MainActivity; first() throws if none is resumed.
     */
    private val activity: MainActivity
        get() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().first()

    /**
     * An open, still showing dialog takes precedence, so taps and lookups go to it before the
     * activity behind it.
     */
    private fun root(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /**
     * Depth-first in child order, so the first match in layout order wins; a view that is not
     * shown never matches, even when its text is equal.
     */
    private fun find(v: View, text: String): View? {
        if (v.isShown && (v as? TextView)?.text?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun shown(text: String) = find(root(), text) != null

    private fun tap(text: String) {
        // A missing label fails the test at once with its text in the message.
        var v: View = find(root(), text) ?: error("no '$text'")
        // A row inside an AdapterView, such as a dialog's choice list, is tapped through the list
        // so its item listener gets the row's position.
        val list = v.parent as? AdapterView<*>
        if (list != null) list.performItemClick(v, list.getPositionForView(v), 0) else {
            // Walks up to the nearest clickable ancestor, as when the label is a child of a
            // clickable row.
            while (!v.isClickable) v = v.parent as View
            v.performClick()
        }
        // Each tap waits for its effects and any network reply before the next step runs.
        idle()
    }

    /**
     * Taps the digit keys 1, 2, 3 and 4 by their labels.
     */
    private fun pin() = "1234".forEach { tap(it.toString()) }

    /** Signed in through the portal, a PIN set, then the settings tab. */
    private fun signedInSettings() {
        // visible() attaches the window; without it isShown is false everywhere and find matches
        // nothing.
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        idle()
        signIn()
    }

    private fun signIn() {
        tap("Войти")
        // single() requires exactly one WebView after the sign-in tap.
        val web = all(activity.window.decorView).filterIsInstance<WebView>().single()
        testsupport.handPortalRedirect(web)
        idle()
        // The PIN is entered twice on the PIN screen that follows the portal login.
        pin(); pin()
        tap("Настройки")
    }

    private fun restart() {
        // The old activity goes through pause, stop and destroy before a new one is built in the
        // same process, so only stored state can reach the new one.
        ctl.pause().stop().destroy()
        ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        idle()
        // Entered once here: the PIN already exists from signIn.
        pin()
        tap("Настройки")
    }

    /**
     * Pre-order list of the view and all its descendants, hidden ones included.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun switch(id: Int) = activity.findViewById<SwitchCompat>(id).isChecked

    private fun remindTime() = activity.findViewById<TextView>(R.id.remindTime_TextView).text.toString()

    @Test
    fun theSwitchesAndTheReminderTimeAreKeptOnLeavingAndOnRestart() {
        signedInSettings()
        assertTrue(switch(R.id.pushNotifications_Switch))
        assertFalse(switch(R.id.emailNotifications_Switch))
        assertEquals("За 1 день", remindTime())
        tap("Push-уведомления")
        tap("Уведомления на e-mail")
        tap("Напомнить о визите")
        tap("За 1 час")
        // Going to the cabinet tab and back rebuilds the settings screen, so the next checks read
        // the kept values rather than the same widgets.
        tap("Кабинет")
        tap("Настройки")
        assertFalse(switch(R.id.pushNotifications_Switch))
        assertTrue(switch(R.id.emailNotifications_Switch))
        assertEquals("За 1 час", remindTime())
        // A new activity must show the same three values.
        restart()
        assertFalse(switch(R.id.pushNotifications_Switch))
        assertTrue(switch(R.id.emailNotifications_Switch))
        assertEquals("За 1 час", remindTime())
    }

    @Test
    fun aPushIsShownOnlyWhileThePushSwitchIsOn() {
        signedInSettings()
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Each call creates a fresh MessagingService and hands it a RemoteMessage whose
        // notification title and body sit under gcm.n.* keys, then idles so any posting finishes.
        fun push() = Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "МФЦ"); putString("gcm.n.body", "Заявление готово")
        })).also { idle() }
        push()
        // With the push switch on, as it starts, one push posts one notification.
        assertEquals(1, shown.allNotifications.size)
        tap("Push-уведомления")
        push()
        // After the switch is turned off the second push adds none, so the count stays at 1.
        assertEquals(1, shown.allNotifications.size)
    }

    @Test
    fun theReminderTimeSetsHowLongBeforeTheVisitTheAlarmGoes() {
        signedInSettings()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // observeDate on this object is what sets the reminder alarm for a ticket id and visit
        // date.
        val tickets = FilialMapper.diManager.appComponent.printerProvider.get()
        // Three days ahead (259,200,000 ms), so every reminder option lands in the future.
        val visit = Date(System.currentTimeMillis() + 3 * 24 * 3600_000L)
        tap("Напомнить о визите")
        tap("За 2 часа")
        runBlocking { tickets.observeDate("t-1", visit) }
        // "За 2 часа" puts the trigger 120 minutes before the visit: visit.time - 7,200,000 ms;
        // single() also requires exactly one alarm.
        assertEquals(visit.time - 120 * 60_000L, alarms.scheduledAlarms.single().triggerAtTime)
        tap("Напомнить о визите")
        tap("Не напоминать")
        runBlocking { tickets.observeDate("t-1", visit) }
        // After "Не напоминать" the same call for the same ticket leaves no alarm, so the earlier
        // one is removed, not merely not added.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun theDarkThemeIsAppliedAndKeptForTheNextStart() {
        signedInSettings()
        tap("Тема оформления")
        // The theme dialog holds one choice list; single() fails if there are none or several.
        val choices = all(root()).filterIsInstance<AdapterView<*>>().single()
        choices.performItemClick(choices.getChildAt(1), 1, 1) // "Тёмная"
        ShadowLooper.idleMainLooper()
        assertEquals("Тёмная", activity.findViewById<TextView>(R.id.theme_TextView).text.toString())
        // The choice is stored as index 1 under "appThemeIndex" in the default preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("appThemeIndex", -1))
        // The clock is advanced 500 ms and idled so that applying the theme, even after a delay,
        // is done before AppCompat's mode is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the next start of the app reads the kept choice
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // A new ThemeManager reads the stored index and sets the night mode itself, which is why
        // the next line sees MODE_NIGHT_YES after the reset above.
        assertEquals(ThemeMode.DARK, ThemeManager(context).theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun personalInfoShowsTheSignedInUserAndAChangeGoesToThePortal() {
        signedInSettings()
        tap("Личные данные")
        // Name and e-mail of the account the portal login signed in.
        assertEquals("Смирнов Алексей Викторович", activity.findViewById<TextView>(R.id.fio_EditText).text.toString())
        assertEquals("smirnov@mail.example", activity.findViewById<TextView>(R.id.email_EditText).text.toString())
        // a change is made on the portal: confirmed, the session ends and the app starts over without a user
        tap("Изменить")
        tap("OK")
        // One second of looper time lets the session end and the app start over.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        idle()
        assertTrue(shown("Войти"))
        assertFalse(FilialMapper.diManager.appComponent.userSessionStoreProvider.get().isLoggedIn)
    }

    @Test
    fun feedbackIsSentAndAnEmptyMessageIsRefused() {
        signedInSettings()
        tap("Обратная связь")
        // The send button is disabled while the message is empty and becomes enabled once text is
        // set and the looper has run.
        val send = activity.findViewById<View>(R.id.send_Button)
        assertFalse(send.isEnabled)
        activity.findViewById<TextView>(R.id.message_EditText).text = "Спасибо за быструю запись"
        idle()
        assertTrue(send.isEnabled)
        send.performClick()
        idle()
        // Reads the stored reviews back from the server; the body is the assertion's message, so a
        // failure shows what was stored.
        val stored = http.newCall(Request.Builder().url(server.baseUrl() + "mobile_api/v1/feedbacks/reviews").build()).execute().use { it.body!!.string() }
        assertTrue(stored, stored.contains("Спасибо за быструю запись"))
    }

    @Test
    fun aboutShowsTheVersion() {
        signedInSettings()
        tap("О приложении")
        assertTrue(shown("Версия 1.3.3"))
    }

    @Test
    fun clearingTheCacheEndsTheSessionOnTheStartScreen() {
        signedInSettings()
        tap("Push-уведомления")
        tap("Очистить кэш")
        assertTrue(shown("Войти"))
        val store = FilialMapper.diManager.appComponent.userSessionStoreProvider.get()
        assertFalse(store.isLoggedIn)
        // The store keeps authState apart from isLoggedIn: after the cache is cleared, isLoggedIn
        // is false while authState still reads true.
        assertEquals(true, store.authState.readValue())
    }

    @Test
    fun logoutEndsOnTheStartScreenWithNoUserInTheDrawer() {
        signedInSettings()
        // The drawer header shows the user's name before logout.
        assertTrue(activity.findViewById<TextView>(R.id.fio_TextView).text.isNotEmpty())
        tap("Выйти")
        assertTrue(shown("Войти"))
        assertFalse(FilialMapper.diManager.appComponent.userSessionStoreProvider.get().isLoggedIn)
        // After logout the name view is gone and the drawer menu lists no "Настройки" item.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fio_TextView).visibility)
        val menu = activity.findViewById<ViewGroup>(R.id.navigation_recyclerView)
        assertTrue(all(menu).none { (it as? TextView)?.text == "Настройки" })
        signIn() // signed in again in the same run, a second logout ends on the start screen too
        tap("Выйти")
        assertTrue(shown("Войти"))
    }
}
