/*
 * Checks that HTTP error statuses from an ApiHelper call surface as retrofit HttpException and map
 * through FilialMapper.toErrorState to the expected error type and kept code. A loopback JDK
 * HttpServer on an ephemeral port answers every path with the current status and an empty body.
 * Its address is set as the base URL setting before the region config loads, so the API services
 * built in setup point at it.
 */
package app.api

import androidx.fragment.app.g0_2
import app.client.HttpClientFactory
import app.config.RegionConfig
import app.config.RegionConfigHolder
import app.data.FilialMapper
import app.di.RegistrationRestFactory
import app.di.scoped.InstanceProvider
import app.service.ApiServiceProvider
import com.sun.net.httpserver.HttpServer
import errors.ErrorResult.ErrorType
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.net.InetAddress
import java.net.InetSocketAddress

/** A server error thrown by an ApiHelper call reaches the caller as its ErrorResult. */
@RunWith(RobolectricTestRunner::class)
class ApiHelperErrorTest {
    /**
     * The handler reads this on each request, so changing it between calls changes the next answer
     * without restarting the server.
     */
    private var status = 500
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private lateinit var helper: ApiHelper

    @Before
    fun start() {
        // A response length of -1 sends no body, and the exchange is closed right away.
        server.createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
        server.start()
        // This is set before load() so the loaded config carries this server's address.
        System.setProperty(RegionConfig.BASE_URL_SETTING, "http://${server.address.hostString}:${server.address.port}/")
        RegionConfigHolder.getRegionConfig().load()
        val client = InstanceProvider(HttpClientFactory.create())
        val plain = InstanceProvider(Interceptor { it.proceed(it.request()) })
        helper = ApiHelper(ApiServiceProvider(null, client, plain).get(), g0_2(null, client, plain).get(),
            RegistrationRestFactory(null, client, plain).get(), RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun serverErrorsMapToTheirErrorResult() {
        // The 502 case is a status without its own type: it maps to UNKNOWN_ERROR and its kept
        // code drops to 0, while 500 and 404 keep their status.
        for ((code, type, kept) in listOf(Triple(500, ErrorType.INTERNAL_SERVER_ERROR, 500), Triple(404, ErrorType.NOT_FOUND, 404), Triple(502, ErrorType.UNKNOWN_ERROR, 0))) {
            status = code
            try {
                runBlocking { helper.getNews(1) }
                // This is reached only if getNews returned normally; fail throws AssertionError,
                // which the HttpException catch does not take.
                fail("no error for $code")
            } catch (e: HttpException) {
                val result = FilialMapper.toErrorState(e)
                assertEquals(type, result.type)
                assertEquals(kept, result.code)
            }
        }
    }
}
