/*
 * Runs a multi-step registration flow that the UI reads through a shared state holder. The init
 * block collects each step's result stream. On each emission it updates the holder's submit flag
 * and writes EMPTY into later steps' streams. Those writes make the later collectors run too, so
 * one change can cascade from service to fields to time. advanceStep moves the holder's position
 * backward through the step list, skipping an extra step in one case, and passes the step found to
 * updateStep.
 */
package app.registration

import app.loading.LoadingViewModel
import app.model.Counter
import app.registration.fields.ServiceFieldsResult
import app.registration.signup.SignUpTypeResult
import app.selecttime.flow.SelectTimeResult
import registration.personalinfo.PersonalInfoResult
import callback.SingleUseValue
import com.sc.mfclocal.model.entity.registration.StepTags
import datasource.RegistrationSource
import filial.FilialResult as Filial
import kotlinx.coroutines.launch
import newservice.SelectNewServiceResult
import registration.LoadTicketInteractor
import registration.RegistrationInteractor
import androidx.lifecycle.viewModelScope

class RegistrationViewModel2(
    private val sessionId: Long,
    private val cabinetConfig: RegistrationInteractor,
    @JvmField val registrationConfig: LoadTicketInteractor,
    private val registrationStepResults: RegistrationStepResults,
    @JvmField val registrationKey: RegistrationInput,
    private val registrationRepo: RegistrationSource,
    @JvmField val stateHolder: RegistrationViewModel
) : LoadingViewModel() {
    @JvmField val stepResults: RegistrationStepResults = registrationStepResults


    init {

        // Each collector is a child coroutine of the viewModelScope job, so all six run
        // concurrently and stop when the view model is cleared.
        viewModelScope.launch {

            launch {
                registrationStepResults.typeState.collect { result ->

                    if (result != null) {

                        // Outside editing, every non-null type result rebuilds the holder from the
                        // current step results.
                        if (!stateHolder.editing) {
                            stateHolder.restore(null, registrationStepResults)
                        }

                        stateHolder.setSubmitEnabled(result.item != null)
                    }
                }
            }

            launch {
                // A Filial.EMPTY emission skips the submit update but still reaches the fields
                // reset below.
                registrationStepResults.mfcState.collect { result ->
                    if (result != Filial.EMPTY) {

                        stateHolder.setSubmitEnabled(result?.id != null)
                    }

                    val typeResult = registrationStepResults.typeState.value

                    val typeItemType = typeResult?.item?.type

                    // Only the filial type clears fields when the office changes; other types
                    // clear fields only through a service emission.
                    if (typeItemType == SignUpTypeResult.SignUpItemType.TYPE_FILIAL) {

                        registrationStepResults.fieldsState.value = ServiceFieldsResult.EMPTY
                    }
                }
            }

            launch {
                registrationStepResults.serviceState.collect { result ->
                    if (result != SelectNewServiceResult.EMPTY) {

                        stateHolder.setSubmitEnabled(result?.service != null)
                    }

                    if (result?.showEmptyServiceDialog == true) {
                        stateHolder.error.value = SingleUseValue(true)

                    }

                    // Every service emission clears fields, EMPTY included. That runs the fields
                    // collector, which then clears time.
                    registrationStepResults.fieldsState.value = ServiceFieldsResult.EMPTY
                }
            }

            launch {
                registrationStepResults.fieldsState.collect { result ->

                    stateHolder.setSubmitEnabled(result?.allFieldsValid() == true)
                    // Any fields emission resets time, so changing a field forces a new time
                    // choice.
                    registrationStepResults.timeState.value = SelectTimeResult.EMPTY
                }
            }

            launch {
                registrationStepResults.timeState.collect { result ->

                    stateHolder.setSubmitEnabled(result?.selectedTime != null)

                    // With EditInput, a time change leaves the other steps as they are.
                    if (registrationKey !is RegistrationInput.EditInput) {

                        val typeResult = registrationStepResults.typeState.value
                        val typeItemType = typeResult?.item?.type

                        if (typeItemType == SignUpTypeResult.SignUpItemType.TYPE_FILIAL) {
                            registrationStepResults.personalInfoState.value = PersonalInfoResult.EMPTY

                        } else {

                            // Clearing mfc reruns its collector, which sees EMPTY and skips its
                            // submit update. The map call below is used only to unset selected on
                            // each entry, in place.
                            registrationStepResults.mfcState.value = Filial.EMPTY

                            registrationStepResults.serviceState.value?.zenlavia?.map {
                                it.selected = false
                            }
                        }
                    }
                }
            }

            launch {
                registrationStepResults.personalInfoState.collect { result ->

                    stateHolder.agreed.value = result?.isValid() == true
                }
            }

        }
    }

    fun advanceStep() {

        with(stateHolder) {
            // The current item gets kind 1 before the position moves, and the item moved to gets
            // kind 2.
            getItemAt(position).kind = 1

            var nextStep: Counter? = null

            // Without a draft, nextStep stays null and updateStep receives null.
            if (draft != null) {

                // stepsFlow must hold a list. An index of 0 (first step) or -1 (no match) leaves
                // the position unchanged.
                val stepIndex = stepsFlow.value!!.indexOfFirst {
                    val currentStep = currentStepFlow.value
                    currentStep != null && it.count == currentStep.count
                }

                if (stepIndex > 0) {

                    // From the time step, the step before it is skipped too when the service has no fields and noCaseCount is set
                    if (currentStepFlow.value?.count == StepTags.TIME.id) {
                        if (registrationStepResults.serviceState.value?.fields.isNullOrEmpty()) {
                            val noCaseCount: Boolean? =
                                registrationStepResults.serviceState.value?.service?.noCaseCount

                            // noCaseCount must be non-null whenever the service has no fields.
                            // Example: at the time step at position 5 with no fields and
                            // noCaseCount true, position becomes 3.
                            if (noCaseCount!!) {
                                this.position -= 2
                            } else {
                                this.position -= 1
                            }
                        } else {
                            this.position -= 1
                        }
                    } else {
                        this.position -= 1
                    }
                    getItemAt(this.position).kind = 2

                    // The step list must have an entry at the new position.
                    nextStep = stepsFlow.value?.get(this.position)
                }
            }

            // The flag is cleared on the held service result in place, so serviceState does not
            // emit again.
            registrationStepResults.serviceState.value?.showEmptyServiceDialog = false

            updateStep(nextStep, registrationStepResults)
        }
    }
}
