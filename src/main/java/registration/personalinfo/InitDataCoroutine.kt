package registration.personalinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Discards every value, so collecting only runs the collectors' side effects. */
private object NoOpCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {}
}

class InitDataCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: PersonalInfoStep
) {

    // Keeps formState.flag and stepResults.stepFlag in sync in both directions.
    fun initData() {
        scope.launch {
            viewModel.viewModel.agreeState.collect(
                UpdateFlagCollector(
                    NoOpCollector,
                    viewModel
                )
            )
        }

        scope.launch {
            viewModel.stepResults.agreementAccepted.collect(
                UpdateOtherFlagCollector(
                    NoOpCollector,
                    viewModel
                )
            )
        }
    }
}
