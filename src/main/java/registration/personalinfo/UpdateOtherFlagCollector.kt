/*
 * Writes each agreementAccepted value back into agreeState without submitting, then forwards Unit,
 * mirroring UpdateFlagCollector.
 */
package registration.personalinfo

import kotlinx.coroutines.flow.FlowCollector

class UpdateOtherFlagCollector(
    private val upstream: FlowCollector<Unit>,
    private val viewModel: PersonalInfoStep
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.viewModel.agreeState.value = value
        upstream.emit(Unit)
    }
}
