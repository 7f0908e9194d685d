/*
 * Books a visit on a local RegionServer and follows its reminder through the app under
 * Robolectric. start logs in as the other tests do, but its call helper takes paths, so the
 * redirect location is cut back to a path. The test picks the last offered date and time, books
 * them, opens the cabinet and taps the Талоны tab, whose loading schedules an AlarmManager alarm.
 * Firing that alarm must post one notification for ticket А001 with the office address. After all
 * alarms are cancelled, a BOOT_COMPLETED broadcast has to schedule one again for the same moment.
 */
package com.sc.mfclocal.model.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.FilialMapper
import app.navigation.BottomMenuItem
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A booked visit's reminder: the tickets list sets its alarm, the alarm posts the ticket's notification, boot sets it again. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private lateinit var server: RegionServer
    private val http = OkHttpClient.Builder().followRedirects(false).build()
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = testsupport.startStandIn()
        val page = JSONObject(call("mobile_api/v1/auth/esia")).getJSONObject("data").getString("url")
        // The redirect target is an absolute URL; removePrefix turns it into the path that call
        // expects, since call prepends the base URL itself.
        val done = http.newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        FilialMapper.diManager.primaryCache.appComponent.userSettingsProvider.get()
            .setSessionKey(JSONObject(call(done.removePrefix(server.baseUrl()))).getJSONObject("data").getJSONObject("Bearer").getString("token"))
    }

    @After
    fun stop() = server.stop()

    /**
     * Sends a GET by default; given json, the same path is POSTed with that body as
     * application/json. Returns the response body as text.
     */
    private fun call(path: String, json: String? = null) = http.newCall(Request.Builder().url(server.baseUrl() + path)
        .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()).execute().use { it.body!!.string() }

    /**
     * About one second of draining the main looper between short sleeps, so network and database
     * results reach the UI.
     */
    private fun idle() = repeat(4) { ShadowLooper.idleMainLooper(); Thread.sleep(250) }

    /**
     * Finds the first shown TextView with exactly this text, climbs from it through its parents to
     * the first clickable view and clicks that. first() throws if nothing up to the root is
     * clickable. Returns whether a match was found.
     */
    private fun tap(v: View, text: String): Boolean = if (v.isShown && (v as? TextView)?.text?.toString() == text) {
        generateSequence<View>(v) { it.parent as? View }.first { it.isClickable }.performClick(); true
    } else v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it), text) }

    @Test
    fun theVisitReminderGoesOffAndBootSetsItAgain() {
        // Office 11 and the passport service, shared by the dates and times queries.
        val q = "mfc=11&service=vydacha-pasporta"
        // Only the text before timestamp is searched, so a value in that field is not taken for an
        // offered day; the last matching day is used.
        val day = Regex("\\d{4}-\\d\\d-\\d\\d").findAll(call("rest/book/dates?$q").substringBefore("timestamp")).last().value
        // The same for the times of that day: the last time offered is used.
        val time = Regex("\\d\\d:\\d\\d").findAll(call("rest/book/times?$q&date=$day").substringBefore("timestamp")).last().value
        // Books that slot with start set to day, T, time; the server's answer is not read.
        call("rest/book", """{"serviceId":"vydacha-pasporta","mfcId":11,"start":"${day}T$time","customer":{"name":"Смирнов","phone":"+79001234567"},"fields":{}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Opens the cabinet through StartAuth so that the Талоны tab is on screen for the tap
        // below.
        activity.router.navigateTo(MfcScreen.StartAuth(BottomMenuItem.CABINET))
        idle()
        // Loading the tickets list is what schedules the reminder alarm checked below.
        tap(activity.window.decorView, "Талоны")
        idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // !! fails the test if no alarm was scheduled.
        val alarm = alarms.peekNextScheduledAlarm()!!
        // fireAlarm sends the alarm's PendingIntent, as the system would at trigger time.
        alarms.fireAlarm(alarm)
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Талон А001", posted.extras.getCharSequence("android.title").toString())
        // The text must start with the office address; anything after it is not checked.
        assertTrue(posted.extras.getCharSequence("android.text")!!.startsWith("Ждём вас по адресу г. Заречный, ул. Ленина, д. 10"))
        // a restart drops the alarms; BOOT_COMPLETED sets the reminder again
        alarms.scheduledAlarms.forEach { app.getSystemService(AlarmManager::class.java).cancel(it.operation) }
        // Every alarm was cancelled just above, so any alarm now pending was set by the boot
        // handling.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        // The new alarm must go off at the same time as the first, so the reminder is set for the
        // same visit and not shifted.
        assertEquals(alarm.triggerAtTime, alarms.peekNextScheduledAlarm()!!.triggerAtTime)
    }
}
