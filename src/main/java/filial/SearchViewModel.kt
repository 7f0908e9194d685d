package filial

import app.loading.LoadingViewModel
import app.registration.RegistrationStepResults
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import kotlinx.coroutines.flow.MutableStateFlow

/** The office step: the service's offices that have the chosen time, and a search over them. */
open class SearchViewModel(
    @JvmField val stepResults: RegistrationStepResults,
    val time: TimeState?,
    val zenlavia: List<ZenlaviaResult>,
    val useCase: FilialsForTimeUseCase
) : LoadingViewModel() {

    val state = SearchState()

    @JvmField
    val search = FilialSearch(state.dates)
}

class SearchState {
    val dates = MutableStateFlow<List<ZenlaviaResult>?>(null)
    val times = MutableStateFlow<List<ZenlaviaResult>?>(null)
}
