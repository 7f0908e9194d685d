/*
 * Copies each agreeState value into stepResults.agreementAccepted, then calls submit before
 * forwarding Unit to upstream.
 */
package registration.personalinfo

import kotlinx.coroutines.flow.FlowCollector

class UpdateFlagCollector(
    private val upstream: FlowCollector<Unit>,
    private val viewModel: PersonalInfoStep
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.stepResults.agreementAccepted.value = value
        viewModel.submit()
        upstream.emit(Unit)
    }
}
