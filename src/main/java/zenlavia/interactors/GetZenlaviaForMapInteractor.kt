/*
 * Builds map markers, keyed by id, for the locations returned for a given number and the device's
 * current geo point. Each location is flagged as the user's when its id is in the cached session
 * items, given the current point, and ordered with the user's first. Entries at a zero coordinate
 * are dropped and the rest become MapMarker values with a tinted pin icon from the passed
 * Resources. Both sources are single-value flows, zipped and read once.
 */
package zenlavia.interactors

import android.content.res.Resources
import app.data.asDisplayableItem
import app.usecase.coroutine.CoroutineUseCase
import kotlinx.coroutines.flow.first as collectOnce
import app.util.tinting
import com.ashokvarma.bottomnavigation.a_2
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.MapMarker
import datasource.GeoPointSource
import datasource.LocationDataSource
import datasource.SessionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

internal class GetZenlaviaForMapInteractor(
    private val zenlaviaRepo: LocationDataSource,
    private val geoRepo: GeoPointSource,
    private val userSettingsRepo: SessionSource
) : CoroutineUseCase<Map<Long, MapMarker>, Pair<Int?, Resources>>(Dispatchers.IO) {

    override suspend fun run(params: Pair<Int?, Resources>?): Map<Long, MapMarker> {
        val currentGeo = geoRepo.fetchCurrentGeoPoint()

        // params must be non-null; the second fetchLocation argument is always null here.
        val filialFlow = flowOf(zenlaviaRepo.fetchLocation(params!!.first, null, currentGeo))
        val userFilialFlow = flowOf(userSettingsRepo.getCachedItems())

        return filialFlow.zip(userFilialFlow) { zenlavia, userZenlavia ->
            zenlavia.map {
                // Mutates the items in place, so the sorted list below carries these flags.
                it.isUserFilial = userZenlavia.contains(it.id); it.currentLocation = currentGeo
            }

            // The sort is stable, so user zenlavia come first and each group keeps the source
            // order.
            zenlavia.sortedByDescending { it.isUserFilial }
        }.map { value ->
            value.asSequence()
                .filter {
                    // An item is dropped if either coordinate is exactly 0.0, e.g. latitude 55.7
                    // with longitude 0.0.
                    it.geoPoint.longitude != 0.toDouble() && it.geoPoint.latitude != 0.toDouble()
                }
                .toList()
                .map {
                    // toMap keeps insertion order, so user markers come first; with a repeated id
                    // the later entry wins.
                    Pair(
                        it.id, MapMarker(
                            it.id,
                            it.geoPoint,
                            a_2.s(params.second, R.drawable.ic_pin).tinting(params.second),
                            drawOrder = 1,
                            filialInfo = it.asDisplayableItem())
                    )
                }.toMap()
        }.collectOnce()
    }
}
