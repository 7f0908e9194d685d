/*
 * Walks MainActivity's drawer and side screens under Robolectric with a local RegionServer. Each
 * test starts from a fresh activity whose theme is reset and then read from the theme provider.
 * Tests reach screens in two ways: fromDrawer clicks the toolbar's menu icon, draws frames until
 * the drawer is in and taps an item by its text, while open navigates the router directly. Checks
 * read the toolbar title inside fragment_container, search the view tree for a text, or inspect
 * the next activity started for an outside site.
 */
package com.sc.mfclocal.navigation.main_activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.config.RegionConfigHolder
import app.data.FilialMapper
import app.db.entity.NotificationEntity
import com.sc.mfckomi.R
import com.squareup.picasso.PicassoProvider
import mfcserver.RegionServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The drawer's screens: each item opens its screen; news from the server open their details; resources open the site. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private lateinit var server: RegionServer
    /**
     * Kept so a test can drive lifecycle steps such as pause and resume.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = testsupport.startStandIn()
        // Registers PicassoProvider so that image loading through Picasso has a context in the
        // test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        app.theme.ThemeManager.INSTANCE = null // each test is a new start of the app
        Robolectric.setupContentProvider(com.jalnenex.changetheme.ChangeThemeContentProvider::class.java) // the stored theme, as at a phone's start
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        activity = controller.get()
        idle()
    }

    @After
    fun stop() = server.stop()

    /**
     * Four rounds of running main-looper tasks due within the next 250 ms of looper time, each
     * followed by 200 ms of real time for background threads. A last idle runs whatever arrived
     * during the final sleep.
     */
    private fun idle() = repeat(4) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(200) }.also { ShadowLooper.idleMainLooper() }

    /**
     * Depth-first search that returns the first shown TextView with exactly this text, or null.
     */
    private fun find(v: View, text: String): View? {
        if (v.isShown && (v as? TextView)?.text?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(text: String) {
        var v: View = find(activity.window.decorView, text) ?: error("no '$text'")
        // Climbs to the first clickable ancestor, since the click handler may sit on a parent
        // rather than on the text itself; the cast fails if the root is reached without one.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Reads the toolbar of the screen inside fragment_container, so each check sees the current
     * screen's title.
     */
    private fun title() = activity.findViewById<View>(R.id.fragment_container).findViewById<Toolbar>(R.id.toolbar).title.toString()

    private fun fromDrawer(item: String) {
        // the start screen is a root: its toolbar's menu icon opens the drawer, which slides in as frames are drawn
        val bar = activity.findViewById<View>(R.id.fragment_container).findViewById<Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { (it as? android.widget.ImageButton)?.drawable === bar.navigationIcon }.performClick()
        // A 720 × 1280 canvas only to draw onto; drawing is what advances the slide.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888))
        // 20 steps of 20 ms, 400 ms of looper time, each followed by a full draw.
        repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); activity.window.decorView.draw(frame) }
        tap(item)
    }

    /**
     * Navigates the router straight to a screen, skipping the drawer, then idles.
     */
    private fun open(screen: com.sc.mfclocal.navigation.MfcScreen) = activity.router.navigateTo(screen).also { idle() }

    @Test
    fun newsFromTheServerOpenTheirDetails() {
        fromDrawer("Новости")
        // A headline from the server's news list; its details screen shows it in tv_title under
        // the toolbar title Новость.
        tap("Открыт офис в посёлке Озёрный")
        assertEquals("Новость", title())
        assertEquals("Открыт офис в посёлке Озёрный", activity.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun afterAPauseAndResumeADrawerItemOpensOnce() {
        // Resuming after a pause must not leave the drawer item opened twice: one back press below
        // has to return to the start screen.
        controller.pause().resume()
        val start = title()
        fromDrawer("Новости")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(start, title())
    }

    @Test
    fun additionalResourceOpensItsSite() {
        fromDrawer("Полезные ресурсы")
        tap("Госуслуги")
        // The site opens as an outside activity whose data is the resource's URL.
        assertEquals("https://www.gosuslugi.ru/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun toTheSiteOpensTheRegionSite() {
        fromDrawer("Перейти на сайт")
        // The URL comes from the region config, so the test holds for whichever region is built.
        assertEquals(RegionConfigHolder.getRegionConfig().url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun storedNotificationsShow() {
        val dao = FilialMapper.diManager.primaryCache.appComponent.cacheProvider.get()
        // Inserted on another thread and joined, so the row is stored before the screen opens.
        Thread { dao.insert(NotificationEntity(1, 1_700_000_000_000, "Талон", "Ваш талон готов")) }.apply { start(); join() }
        open(com.sc.mfclocal.navigation.MfcScreen.Notifications.INSTANCE)
        assertNotNull(find(activity.window.decorView, "Ваш талон готов"))
    }

    @Test
    fun settingsAndAboutOpen() {
        open(com.sc.mfclocal.navigation.MfcScreen.Settings.INSTANCE)
        // The push switch being present shows that the settings screen loaded.
        assertNotNull(activity.findViewById<View>(R.id.pushNotifications_Switch))
        open(com.sc.mfclocal.navigation.MfcScreen.About.INSTANCE)
        assertEquals("О приложении", title())
    }
}
