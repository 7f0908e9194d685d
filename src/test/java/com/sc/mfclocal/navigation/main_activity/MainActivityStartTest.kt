/*
 * Checks what MainActivity first shows, depending on whether a session key is stored. start builds
 * the activity, runs pending main-thread work once and returns the decor view, so each test only
 * looks up views by id. Without a session, the start screen carries the login button and no PIN
 * keyboard; after a session key is set, the keyboard shows and the login button does not. One test
 * also makes the activity visible and opens the drawer from the start screen's menu icon.
 */
package com.sc.mfclocal.navigation.main_activity

import android.view.View
import app.data.FilialMapper
import com.sc.mfckomi.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's start: without a session the start screen (a root: the drawer opens from its menu icon) with the login button, with one the PIN screen first. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private fun start(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity.window.decorView
    }

    @Test
    fun withoutSessionTheStartScreenOffersLogin() {
        val root = start()
        assertNotNull(root.findViewById<View>(R.id.btn_login))
        assertNull(root.findViewById<View>(R.id.rv_keyboard))
    }

    @Test
    fun theStartScreenIsARootWhoseMenuIconOpensTheDrawer() {
        // visible() gives the views a size. drawer.width and height feed the bitmap below, and
        // createBitmap rejects a width or height of 0.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val drawer = activity.findViewById<DrawerLayout>(R.id.activity_DrawerLayout)
        val toolbar = activity.findViewById<View>(R.id.fragment_container).findViewById<Toolbar>(R.id.toolbar)
        // An empty back stack means the start screen is the root.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        // The drawer must not be locked on the start side, or the click could not open it.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { (it as? ImageButton)?.drawable === toolbar.navigationIcon }.performClick()
        val frame = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); activity.window.decorView.draw(frame) } // the drawer slides in as frames are drawn
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun withSessionThePinComesFirst() {
        // A stored session key, here just session, sends the start to the PIN screen.
        FilialMapper.diManager.primaryCache.appComponent.userSettingsProvider.get().setSessionKey("session")
        val root = start()
        assertNotNull(root.findViewById<View>(R.id.rv_keyboard))
        assertNull(root.findViewById<View>(R.id.btn_login))
    }
}
