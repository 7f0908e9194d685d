package filial

import app.registration.RegistrationStepResults
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import kotlinx.coroutines.flow.MutableStateFlow

/** The office step on the map: the chosen location and the list of offices shown on the map. */
class SelectFilialViewModel(
    stepResults: RegistrationStepResults,
    time: TimeState?,
    zenlavia: List<ZenlaviaResult>,
    useCase: usecase.RepositoryCall
) : SearchViewModel(stepResults, time, zenlavia, useCase) {

    val locationState = LocationState()

    val googleMapList = MapList()

    class LocationState {
        val itemsLocation = MutableStateFlow<VMListItemLocation?>(null)
    }

    class MapList {
        val items = MutableStateFlow<List<ZenlaviaResult>>(emptyList())

        fun submitList(list: List<ZenlaviaResult>) {
            items.value = list
        }
    }
}

/** A LOCATION entry of the office tree. */
data class VMListItemLocation(val location: ZenlaviaResult)
