/*
 * Returns new services, searched either by name or by location. A non-empty name goes straight to
 * fetchServicesByName and returns no filials. An empty name loads filials around the current geo
 * point and marks those whose eo_id is among the session items. It then keeps up to five with a
 * non-null eo_id, marked ones first, and fetches services for those ids, mapping the kept filials
 * into the result.
 */
package registration

import com.sc.mfclocal.model.registration_rest.results.NewServicesResult
import app.data.FilialMapper
import datasource.GeoPointSource
import datasource.LocationDataSource
import datasource.RegistrationSource
import datasource.SessionSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Dispatchers
import app.flow.ParamMap
import app.usecase.coroutine.CoroutineUseCase

class GetNewServicesInteractor(
    val geoRepo: GeoPointSource,
    val zenlaviaRepo: LocationDataSource,
    val registrationRepo: RegistrationSource,
    val userSettingsRepo: SessionSource
) : CoroutineUseCase<NewServicesResult, String>(
        Dispatchers.IO), NewServicesInteractor {

    override suspend fun run(name: String?): NewServicesResult {
        return if (name != "") NewServicesResult(registrationRepo.fetchServicesByName(name!!), emptyList())
        else {
            val point = geoRepo.fetchCurrentGeoPoint()
            val combined = flowOf(zenlaviaRepo.fetchLocation(null, null, point))
                .combine(flowOf(userSettingsRepo.getItems())) { filialList, userFilialIds ->
                    filialList.map { it.isUserFilial = userFilialIds.contains(it.eo_id) }
                    // User zenlavia sort first and the sort is stable, so with 8 zenlavia of which 2
                    // are the user's, those 2 come first, followed by the next 3 in list order.
                    filialList.sortedByDescending { it.isUserFilial }.filter { it.eo_id != null }.take(5)
                }
            // Each source flow emits once, so first() takes the single combined list.
            val zenlavia = combined.first()
            val params = ParamMap().apply {
                // Ids go under one key as a list; for example, kept filials with ids 12 and 40
                // give [12, 40].
                put("mfc[]", zenlavia.map { it.eo_id?.toInt() ?: 0 })
            }
            NewServicesResult(
                registrationRepo.fetchServices(params),
                zenlavia.map(FilialMapper::toZenlaviaResult)
            )
        }
    }
}
