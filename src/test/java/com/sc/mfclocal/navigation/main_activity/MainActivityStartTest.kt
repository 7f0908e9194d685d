package com.sc.mfclocal.navigation.main_activity

import android.view.View
import app.data.FilialMapper
import com.sc.mfckomi.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The app's start: without a session the start screen with the login button, with one the PIN screen first. */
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
    fun withSessionThePinComesFirst() {
        FilialMapper.diManager.primaryCache.appComponent.userSettingsProvider.get().setSessionKey("session")
        val root = start()
        assertNotNull(root.findViewById<View>(R.id.rv_keyboard))
        assertNull(root.findViewById<View>(R.id.btn_login))
    }
}
