package zalvedex

import additionalservices.ServiceDetailsLoader
import app.api2.ServicesApi
import app.cabinet.SwitchingCallback
import app.repo.SmartConsultingRepositoryImpl
import app.scheduling.AppSchedulers
import io.reactivex.Observable
import mfcserver.RegionServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Paths

/** A claim from the additional services list (SwitchingCallback kind 0) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClaimTest {
    @Test
    fun claimMarksItsRowOnceAndARefusedClaimChangesNothing() {
        val server = RegionServer.start(0, Paths.get("stubs/server/data"))
        try {
            val api = Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ServicesApi::class.java)
            val schedulers = AppSchedulers()
            val repo = SmartConsultingRepositoryImpl(RuntimeEnvironment.getApplication(), api, schedulers)
            val presenter = ZalveDexPresenter(ServiceDetailsLoader(repo, 1), "kopirovanie", schedulers)
            val claim = { SwitchingCallback(0, presenter).apply(listOf("kopiya-a4", "kopirovanie", "1")) as Observable<*> }
            val created = claim().blockingFirst() as AdditionalServicesState.ClaimCreated
            assertEquals(1, created.position)
            assertTrue(created.claimResult.isNotEmpty())
            assertEquals(0L, claim().count().blockingGet())
        } finally {
            server.stop()
        }
    }
}
