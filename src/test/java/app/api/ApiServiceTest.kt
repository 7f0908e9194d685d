/*
 * Drives the real ApiService and the object g0_2 provides against a local region server started
 * for each test. Both use the app's client factory and a bearer interceptor the test controls. The
 * token field starts null, so calls go out without it until login() follows the portal redirect
 * and stores the token that comes back. Tests cover paged office search, detail lookup by slug,
 * the 401 for tickets without a token, and a questionnaire that accepts one answer.
 */
package app.api

import androidx.fragment.app.g0_2
import app.client.HttpClientFactory
import app.di.scoped.InstanceProvider
import app.service.ApiServiceProvider
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest
import com.sc.mfclocal.model.rest.results.FilialResult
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
import retrofit2.HttpException

/** Real Retrofit calls against the region server stand-in, through the app's factories. */
class ApiServiceTest {
    private lateinit var server: RegionServer
    private var token: String? = null
    /**
     * The Authorization header is added only while token is set; otherwise the request passes
     * through unchanged.
     */
    private val auth = Interceptor { c ->
        c.proceed(token?.let { c.request().newBuilder().header("Authorization", "Bearer $it").build() } ?: c.request())
    }
    private val client = InstanceProvider(HttpClientFactory.create())
    private lateinit var api: ApiService

    @Before
    fun start() {
        server = testsupport.startStandIn()
        api = ApiServiceProvider(null, client, InstanceProvider(auth)).get()
    }

    @After
    fun stop() = server.stop()

    /**
     * Returns the status of the expected HttpException. The 0 after fail is never reached, but it
     * gives the try branch an Int type.
     */
    private fun <T> httpError(block: suspend () -> T): Int = try {
        runBlocking { block() }
        fail("no error"); 0
    } catch (e: HttpException) {
        e.code()
    }

    // Logs in through the identity-portal stand-in: its redirect carries the query for esia_done.
    private fun login() = runBlocking {
        val loginPage = api.fetchEsiaUrl().data.url
        // A copy of the shared client with redirect following turned off, so the portal's Location
        // header can be read instead of followed.
        val redirect = client.get().newBuilder().followRedirects(false).build()
            .newCall(Request.Builder().url(loginPage).build()).execute().use { it.header("Location")!!.toHttpUrl() }
        // Each query parameter of the redirect goes into the map for the token call; the !!
        // assumes every parameter has a value.
        token = api.fetchEsiaToken(redirect.queryParameterNames.associateWith { redirect.queryParameter(it)!! }).data.Bearer.token
    }

    @Test
    fun officesArePagedAndFilteredWithTheirMapPoint() = runBlocking {
        // Page size 2 over three matching offices: page 1 holds 2 and page 2 holds 1, as the
        // assertions below check.
        val first = api.fetchZenlavia(1, 2, "Заречный", null, null)
        val second = api.fetchZenlavia(2, 2, "Заречный", null, null)
        assertEquals(3, first.total)
        assertEquals(listOf(2, 1), listOf(first.data.size, second.data.size))
        assertTrue((first.data + second.data).all { it.address!!.contains("Заречный") })
        assertEquals(FilialResult.Map(55.7512, 37.6184, 16), first.data[0].map)
    }

    @Test
    fun detailsBySlugAndAnUnknownSlugFails() {
        assertEquals("Северный офис", api.getFilialDetails("severnyj").blockingGet().data.name)
        // An unknown slug fails the Single with an HttpException whose code is 404.
        assertEquals(404, httpError { api.getFilialDetails("nowhere").blockingGet() })
    }

    @Test
    fun ticketsNeedTheBearerToken() {
        // Before login the token is null, so the interceptor sends no header and the server
        // answers 401.
        assertEquals(401, httpError { api.fetchQueueTickets(1, 15) })
        login()
        val tickets = runBlocking { api.fetchQueueTickets(1, 15) }
        assertEquals(200, tickets.code)
        assertEquals(0, tickets.total)
    }

    @Test
    fun questionnaireIsAnsweredOnce() = runBlocking {
        login()
        val mkgu = g0_2(null, client, InstanceProvider(auth)).get()
        val number = mkgu.getRequestsForMark(null, null).data.first().number!!
        val form = mkgu.getForm(number).data
        assertEquals("OK", form.params?.status)
        val indicator = form.formItem.indicators.first()
        val answer = SaveMkguFormRequest(number, form.params, mapOf(indicator.id.toString() to indicator.values.first().id!!))
        // Both saves send the same answer in order: the first is accepted with 200, and the repeat
        // is refused with 409.
        assertEquals(listOf(200, 409), listOf(mkgu.saveForm(number, answer).code, mkgu.saveForm(number, answer).code))
    }
}
