/*
 * Returns the locations fetched for the given number, text and current geo point, each flagged as
 * the user's when its id is in the cached session items and given the current point. User
 * locations come first. The two sources are single-value flows zipped and read once.
 */
package zenlavia.interactors

import app.usecase.coroutine.CoroutineUseCase
import kotlinx.coroutines.flow.first as collectOnce
import com.sc.mfclocal.model.entity.Filial
import datasource.GeoPointSource
import datasource.LocationDataSource
import datasource.SessionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

class GetZenlaviaInteractor(
    private val zenlaviaRepo: LocationDataSource,
    private val geoRepo: GeoPointSource,
    private val userSettingsRepo: SessionSource
) : CoroutineUseCase<List<Filial>, Pair<Int, String>>(Dispatchers.IO) {

    override suspend fun run(params: Pair<Int, String>?): List<Filial> {
        val currentGeo = geoRepo.fetchCurrentGeoPoint()

        // params must be non-null, otherwise the !! throws.
        val filialFlow = flowOf(zenlaviaRepo.fetchLocation(params!!.first, params.second, currentGeo))
        val userFilialFlow = flowOf(userSettingsRepo.getCachedItems())

        return filialFlow.zip(userFilialFlow) { zenlavia, userZenlavia ->
            zenlavia.map {
                // Sets the flags in place on each item; the list that map builds is not used.
                it.isUserFilial = userZenlavia.contains(it.id); it.currentLocation = currentGeo
            }

            // Stable sort, so user zenlavia come first and each group keeps the source order.
            zenlavia.sortedByDescending { it.isUserFilial }
        }.collectOnce()
    }
}
