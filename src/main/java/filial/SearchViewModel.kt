package filial

import app.loading.LoadingViewModel
import app.registration.RegistrationStepResults
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import kotlinx.coroutines.flow.MutableStateFlow
import usecase.RepositoryCall

/**
 * The office step: with a chosen time the service's offices that have it, else the offices from the server
 * (RepositoryCall's registration kind); and a search over them whose matches go to state.times.
 */
open class SearchViewModel(
    @JvmField val stepResults: RegistrationStepResults,
    val time: TimeState?,
    val zenlavia: List<ZenlaviaResult>,
    val useCase: RepositoryCall
) : LoadingViewModel() {

    val state = SearchState()

    @JvmField
    val search = FilialSearch(state.dates, state.times)
}

class SearchState {
    val dates = MutableStateFlow<List<ZenlaviaResult>?>(null)
    val times = MutableStateFlow<List<ZenlaviaResult>?>(null)
}
