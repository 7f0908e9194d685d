package app.repository2

import android.app.AlarmManager
import android.content.Context
import androidx.fragment.app.g0_2
import org.robolectric.RuntimeEnvironment
import app.alarm.AlarmHelper
import app.api.ApiHelper
import app.client.HttpClientFactory
import app.data.CacheStore
import app.data.FilialMapper
import app.db.NotificationsDao
import app.di.RegistrationRestFactory
import app.di.scoped.InstanceProvider
import app.service.ApiServiceProvider
import com.sc.mfclocal.model.entity.Service
import com.sc.mfclocal.model.entity.registration.RegistrationException
import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest
import com.sc.mfclocal.model.registration_rest.Customer
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel
import kotlinx.coroutines.runBlocking
import mfcserver.RegionServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The repositories over real Retrofit against the region server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var server: RegionServer
    private var token: String? = null
    /**
     * Reads token on every request, so setting it after the API objects are built still takes
     * effect. While token is null, the request passes unchanged.
     */
    private val auth = Interceptor { c -> c.proceed(token?.let { c.request().newBuilder().header("Authorization", "Bearer $it").build() } ?: c.request()) }
    private val client = InstanceProvider(HttpClientFactory.create())
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiHelper

    @Before
    fun start() {
        server = testsupport.startStandIn()
        val a = InstanceProvider(auth)
        // All three service interfaces share the client provider and the auth interceptor, so
        // login's token reaches every one of them.
        api = ApiHelper(ApiServiceProvider(null, client, a).get(), g0_2(null, client, a).get(), RegistrationRestFactory(null, client, a).get(), context)
        FilialMapper.diManager = CacheStore(context)
    }

    @After
    fun stop() = server.stop()

    private fun login() = runBlocking {
        // Uses a copy of the client that does not follow redirects and reads the Location header
        // of the reply to the URL that fetchUserName gives. The !! fails if the reply has no such
        // header.
        val redirect = client.get().newBuilder().followRedirects(false).build()
            .newCall(Request.Builder().url(AuthApiDelegate(api).fetchUserName()).build()).execute().use { it.header("Location")!!.toHttpUrl() }
        // Passes each query parameter of the redirect as a map to updateUser and casts its result
        // to the token string.
        token = AuthApiDelegate(api).updateUser(redirect.queryParameterNames.associateWith { redirect.queryParameter(it)!! }) as String
    }

    // Books the last free slot of a service at an office through the booking repository.
    private fun book(repo: RegistrationRepoImpl, service: String, mfc: Int): Pair<RegistrationRequestModel, com.sc.mfclocal.model.entity.registration.RegistrationResponse> = runBlocking {
        // The request carries no field values and no case count.
        val request = FreeDatesTimesRequest(mfc, encodedFieldsValues = mapOf(), caseCount = null, serviceId = service)
        // The last available date, formatted as yyyy-MM-dd in the default locale.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(repo.fetchAvailableDates(request).last())
        // Asks for that day's times through newDate and formats the last slot as HH:mm.
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(repo.fetchFreeDates(request.copy(newDate = day)).last().time)
        // The start is the day and the time joined by "T", the same form that the tickets test
        // later compares with visitTime.
        val model = RegistrationRequestModel(null, service, mfc, "${day}T$time", Customer("Иванов Иван", "", "+7 900 000-00-00"), mapOf(), null, "MOBILE", "Выдача паспорта", "Центральный")
        // Returns the request together with the response, so tests can both resubmit it and
        // compare against it.
        model to repo.registerUser(model)
    }

    @Test
    fun servicesComeInPagesOfFifteenWithTheTotal() = runBlocking {
        val orders = RegistrationApiImpl(api)
        // The first argument is the page and the second the query. The results are cast to a list
        // of Service.
        val first = orders.getOrdersByStatus(1, "") as List<Service>
        val second = orders.getOrdersByStatus(2, "") as List<Service>
        // The six services all fit on page 1, and page 2 comes back empty.
        assertEquals(listOf(6, 0), listOf(first.size, second.size))
        // Every item carries the overall total of six.
        assertTrue(first.all { it.total == 6 })
    }

    @Test
    fun searchByNameListsOnlyTheServicesWhoseNamesMatch() = runBlocking {
        assertEquals(listOf("Выдача паспорта гражданина"), api.getServices(1, "Паспорт").map { it.name })
    }

    @Test
    fun newsDetailsBySlug() = runBlocking {
        val news = NewsRepoImpl(api)
        val item = news.fetchNewsItem("zapis-cherez-prilozhenie")
        assertEquals("Запись на приём через приложение", item.name)
    }

    @Test
    fun aBookedTicketIsListedAndATakenSlotIsRefused() {
        login()
        // The booking repository works over the registration REST service with the same auth
        // interceptor, so it books as the logged-in user.
        val booking = RegistrationRepoImpl(RegistrationRestFactory(null, client, InstanceProvider(auth)).get())
        val (model, booked) = book(booking, "vydacha-pasporta", 11)
        val tickets = TicketsRepoImpl(context, api, AlarmHelper(context), noNotifications())
        val listed = runBlocking { tickets.fetchTicketItems(1) }
        // Exactly one ticket is listed, and its uuid is the one the booking returned.
        assertEquals(listOf(booked.uuid), listed.map { it.uuid })
        assertEquals(model.getStartDate(), listed[0].visitTime)
        try {
            // Submitting the same model again must be refused with a RegistrationException whose
            // message contains "недоступно".
            runBlocking { booking.registerUser(model) }
            fail("slot taken twice")
        } catch (e: RegistrationException) {
            assertTrue(e.message!!.contains("недоступно"))
        }
    }

    @Test
    fun theReminderAlarmIsSetADayBeforeTheVisitAndCancelled() {
        login()
        val (_, booked) = book(RegistrationRepoImpl(RegistrationRestFactory(null, client, InstanceProvider(auth)).get()), "subsidiya-zhkh", 11)
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val tickets = TicketsRepoImpl(context, api, AlarmHelper(context), noNotifications())
        // observeDate schedules the reminder for the ticket.
        runBlocking { tickets.observeDate(booked.uuid, booked.registrationDate) }
        // single() also checks that exactly one alarm exists.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // 1440 minutes × 60 000 ms is 86 400 000 ms, so the alarm fires one day before the visit.
        assertEquals(booked.registrationDate.time - 1440 * 60_000L, alarm.triggerAtTime)
        // The alarm's PendingIntent carries the ticket uuid, which lets it be cancelled by uuid.
        assertEquals(booked.uuid, shadowOf(alarm.operation).savedIntent.getStringExtra("EXTRA_TICKET_UUID"))
        AlarmHelper(context).cancelNotification(booked.uuid)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // A visit one minute away puts its day-before time in the past, so no alarm is scheduled.
        runBlocking { tickets.observeDate(booked.uuid, Date(System.currentTimeMillis() + 60_000)) }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    /**
     * A NotificationsDao built as a dynamic proxy whose every method returns null, with no
     * database behind it.
     */
    private fun noNotifications() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationsDao::class.java)) { _, _, _ -> null } as NotificationsDao
}
