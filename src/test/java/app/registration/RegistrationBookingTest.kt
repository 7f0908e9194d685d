package app.registration

import android.app.AlarmManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.sc.mfckomi.R
import com.sc.mfclocal.cabinet.registration.select_time.SelectTimeView
import com.sc.mfclocal.navigation.main_activity.MainActivity
import mfcserver.RegionServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A signed-in person books a visit through the wizard's own views, office first and service first, and finds the tickets. */
@RunWith(RobolectricTestRunner::class)
class RegistrationBookingTest {
    private lateinit var server: RegionServer
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun start() {
        server = testsupport.startStandIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call makes six rounds of a 150 ms real sleep followed by idling the main looper through
     * 100 ms, so it waits about 0.9 s in total. The sleeps let network threads post their results,
     * and the idling runs what they posted, along with tasks that were delayed.
     */
    private fun settle() = repeat(6) { Thread.sleep(150); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /**
     * Collects every view of type c depth first, the root before its children and the children in
     * index order. Hidden views are included, so callers filter on isShown themselves.
     */
    private fun <T : View> all(v: View, c: Class<T>): List<T> = (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

    /**
     * Returns the text of every visible TextView in tree order. It serves both as the data to
     * check and as the message when an assertion fails.
     */
    private fun shown(root: View) = all(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    // Taps the shown view with this text (waiting up to a few seconds for a server reply to show it).
    private fun tap(root: View, text: String) {
        // Before each of up to 40 settle rounds, checks whether the text already shows, so the
        // whole wait can last about 36 s. If the text is still absent afterwards, first() in the
        // next line throws.
        repeat(40) { if (all(root, TextView::class.java).none { it.isShown && it.text.toString() == text }) settle() }
        var v: View = all(root, TextView::class.java).first { it.isShown && it.text.toString() == text }
        // Climbs from the label to its first clickable ancestor, because list rows and buttons
        // usually take the click rather than their TextView.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        settle()
    }

    /**
     * Presses the wizard's step button by its label, so it works whichever button id the current
     * step uses.
     */
    private fun next(root: View) = tap(root, "Далее")

    // The portal login (its redirect handed to the web view) and a new PIN: the cabinet.
    private lateinit var first: ActivityController<MainActivity>

    /**
     * Builds the activity with setup and then visible, presses login, and hands the portal
     * redirect to the only WebView. single() fails unless exactly one WebView exists. The PIN
     * digits are then tapped by their key labels.
     */
    private fun signedIn(): View {
        first = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = first.get()
        val root = activity.window.decorView
        settle()
        root.findViewById<View>(R.id.btn_login).performClick()
        settle()
        val web = all(root, WebView::class.java).single()
        testsupport.handPortalRedirect(web)
        settle()
        // Keys the same four digits twice to set up the new PIN. After the restart in the first
        // test, the PIN is keyed only once to unlock.
        repeat(2) { "1234".forEach { c -> tap(root, c.toString()) } }
        return root
    }

    // The time step: the first (or last) free date, then its first free time.
    private fun chooseTime(root: View, last: Boolean = false) {
        // Reads the free dates from the time view's view model state rather than from the
        // calendar, so the test knows which days can be clicked.
        val state = all(root, SelectTimeView::class.java).single().viewModel.state
        // Waits up to 20 settle rounds for the dates. If they are still null after that, the !! in
        // the next line throws.
        repeat(20) { if (state.availableDatesState.value == null) settle() }
        val dates = state.availableDatesState.value!!
        // Calls the calendar's date-click handler directly instead of simulating a touch. With
        // last set, it picks the final free date rather than the first.
        root.findViewById<MaterialCalendarView>(R.id.calendar_view_date).onDateClicked(CalendarDay.from(if (last) dates.last() else dates.first()))
        settle()
        // Waits for the time list to lay out rows, then clicks child 0, which is the first free
        // time shown for that date.
        repeat(20) { if (root.findViewById<RecyclerView>(R.id.rv_times).childCount == 0) settle() }
        root.findViewById<RecyclerView>(R.id.rv_times).getChildAt(0).performClick()
        settle()
        next(root)
    }

    // The personal-info step: the person's name and contacts, the consent box, then "Записаться" (off until both are right).
    private fun register(root: View) {
        // button0 is the "Записаться" button. The steps below check its rule: it is enabled only
        // when the phone is valid and consent is ticked.
        val button = root.findViewById<View>(R.id.button0)
        root.findViewById<TextView>(R.id.et_fio).text = "Смирнов Алексей Викторович"
        root.findViewById<TextView>(R.id.et_phone).text = "123"
        root.findViewById<TextView>(R.id.et_email).text = "smirnov@mail.example"
        // Each click toggles the consent box. This click ticks it while the phone "123" is still
        // too short, so the button must stay off.
        root.findViewById<View>(R.id.cb_agree).performClick()
        settle()
        assertFalse(button.isEnabled)
        // A ten-digit phone together with the ticked box enables the button.
        root.findViewById<TextView>(R.id.et_phone).text = "9001234567"
        settle()
        assertTrue(button.isEnabled)
        // Unticking consent disables the button again, and the next click ticks it back before
        // submitting.
        root.findViewById<View>(R.id.cb_agree).performClick()
        settle()
        assertFalse(button.isEnabled)
        root.findViewById<View>(R.id.cb_agree).performClick()
        settle()
        tap(root, "Записаться")
    }

    @Test
    fun aVisitIsBookedOfficeFirstAndServiceFirstAndBothTicketsAreListed() {
        // Office first: the type step, an office, a service with no fields, and then the last free
        // date.
        val root = signedIn()
        tap(root, "Запись")
        tap(root, "Выбрать МФЦ"); next(root)
        tap(root, "Северный офис"); next(root)
        tap(root, "Выдача паспорта гражданина"); next(root) // no fields and no number of cases: the fields step is skipped
        chooseTime(root, last = true)
        register(root)
        // The ticket screen shows the ticket-number label and the service name. The shown texts
        // are the failure message.
        assertTrue(shown(root).toString(), shown(root).containsAll(listOf("Номер талона:", "Выдача паспорта гражданина")))
        // the visit reminder (a day before by default) is set
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms.size)

        // Takes the first activity through its full lifecycle before a new one is built. The new
        // activity then only asks for the PIN, keyed once.
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get().window.decorView
        settle()
        "1234".forEach { c -> tap(again, c.toString()) }
        // The second booking goes through the service-first order, and the tickets list is checked
        // there.
        booksServiceFirst(again)
    }

    @Test
    fun aServiceWithFieldsIsBookedThroughTheFieldsStep() {
        val root = signedIn()
        tap(root, "Запись")
        tap(root, "Выбрать МФЦ"); next(root)
        tap(root, "Северный офис"); next(root)
        tap(root, "Регистрация по месту жительства"); next(root)
        // The fields step's labels for this service. The test waits up to 20 settle rounds for all
        // four to appear.
        val labels = listOf("Количество дел", "ФИО собственника жилья", "Число регистрируемых", "Есть несовершеннолетние")
        repeat(20) { if (!shown(root).containsAll(labels)) settle() }
        assertTrue(shown(root).toString(), shown(root).containsAll(labels))
        // an emptied required field keeps the step: its Next is off
        val (owner, residents) = all(root.findViewById(R.id.fields_container), EditText::class.java).drop(1)
        // button1 is this step's Next button.
        val nextButton = root.findViewById<View>(R.id.button1)
        // Types a letter and then clears it, so the required field goes through a change back to
        // empty rather than never being filled.
        owner.setText("П"); owner.setText("")
        settle()
        assertFalse(nextButton.isEnabled)
        owner.setText("Петров Пётр Петрович"); residents.setText("2")
        // The step's only checkbox. One click ticks it.
        all(root.findViewById(R.id.fields_container), CheckBox::class.java).single().performClick()
        settle()
        // The button turns on once both text fields are filled and the box is ticked.
        assertTrue(nextButton.isEnabled)
        next(root)
        chooseTime(root)
        register(root)
        assertTrue(shown(root).toString(), shown(root).contains("Номер талона:"))
        // the field values went into the booking
        val token = app.data.FilialMapper.diManager.primaryCache.appComponent.userSessionStoreProvider.get().token
        val ticket = http.newCall(Request.Builder().url(server.baseUrl() + "mobile_api/v1/data/queuetickets").header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
        // The stored ticket holds the field values under OWNER, RESIDENTS and MINOR. The ticked
        // box is stored as "1".
        assertTrue(ticket, ticket.contains("\"OWNER\":\"Петров Пётр Петрович\"") && ticket.contains("\"RESIDENTS\":\"2\"") && ticket.contains("\"MINOR\":\"1\""))
    }

    @Test
    fun aTicketIsMovedToAnotherTimeFromTheTicketsList() {
        // The query shared by the date and time lookups: office 11 and one service.
        val q = "mfc=11&service=vydacha-pasporta"
        // Takes the last yyyy-MM-dd match before "timestamp", so a date inside a later timestamp
        // field is never picked.
        val day = Regex("\\d{4}-\\d\\d-\\d\\d").findAll(call("rest/book/dates?$q").substringBefore("timestamp")).last().value
        val time = Regex("\\d\\d:\\d\\d").findAll(call("rest/book/times?$q&date=$day").substringBefore("timestamp")).last().value
        // Books that slot over REST and takes the first 36-character run of hex digits and hyphens
        // in the reply as the ticket's uuid.
        val uuid = Regex("[0-9a-f-]{36}").find(call("rest/book", """{"serviceId":"vydacha-pasporta","mfcId":11,"start":"${day}T$time",
            "customer":{"name":"Смирнов Алексей Викторович","phone":"+79001234567"},"fields":{}}"""))!!.value
        val root = signedIn()
        tap(root, "Талоны")
        // Opens the move flow on the listed ticket.
        tap(root, "Изменить")
        // The slot booked above is no longer free, so the first free slot that chooseTime picks
        // has a different start.
        chooseTime(root)
        // The move is submitted straight from here, without the personal-info step.
        tap(root, "Записаться")
        val moved = call("rest/book/get/$uuid")
        // Reads the ticket back by uuid and checks that the original start no longer appears in
        // it.
        assertTrue(moved, !moved.contains("${day}T$time"))
    }

    @Test
    fun officeDetailsOpenTheWizardAtThatOfficesServices() {
        val root = signedIn()
        // Opens the offices tab, switches to the list, and opens one office's details.
        tap(root, "Офисы"); tap(root, "Списком"); tap(root, "Северный офис")
        // The details screen's booking button starts the wizard at that office's services.
        tap(root, "Записаться")
        tap(root, "Выдача паспорта гражданина"); next(root)
        chooseTime(root)
        register(root)
        assertTrue(shown(root).toString(), shown(root).contains("Номер талона:"))
        // Scrolls the results list to its last item. RecyclerView only holds views for laid-out
        // positions, and shown can only read attached views.
        root.findViewById<RecyclerView>(R.id.rv_results).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        settle()
        assertTrue(shown(root).toString(), shown(root).contains("Северный офис"))
    }

    /**
     * Sends a GET when json is null and otherwise POSTs the JSON body. It returns the response
     * body text, and use closes the response.
     */
    private fun call(path: String, json: String? = null) = http.newCall(Request.Builder().url(server.baseUrl() + path)
        .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()).execute().use { it.body!!.string() }

    /**
     * Runs in the restarted activity and books the same service service-first, then counts the
     * tickets.
     */
    private fun booksServiceFirst(root: View) {
        tap(root, "Запись")
        // Chooses the service-first order on the type step.
        tap(root, "Выбрать услугу"); next(root)
        tap(root, "Выдача паспорта гражданина"); next(root)
        // the last date, whose first slot is the Центральный офис's opening: today's first slot may be another office's
        chooseTime(root, last = true)
        tap(root.findViewById(R.id.fl_current_step), "Центральный офис"); next(root) // the wizard's office, not the cabinet's "Мои МФЦ" row
        register(root)
        assertTrue(shown(root).toString(), shown(root).contains("Номер талона:"))

        // Opens the tickets list.
        tap(root, "Талоны")
        val tickets = shown(root)
        // Exactly two entries carry the service name: the office-first booking made before the
        // restart and this one.
        assertEquals(tickets.toString(), 2, tickets.count { it == "Выдача паспорта гражданина" })
    }
}
