/*
 * Drives the registration wizard. restore builds the step list from the chosen sign-up type, marks
 * the starting step and the steps already complete, then calls updateStep. updateStep recomputes
 * the submit, next and personal-info flags from the shared RegistrationStepResults and records the
 * step on the draft. Both use isStepValid to decide whether a step's result is complete. Each
 * screen-facing value is a MutableStateFlow exposed read-only as a StateFlow.
 */
package app.registration;

import com.sc.mfclocal.model.entity.registration.Draft;
import com.sc.mfclocal.model.entity.registration.RegistrationResponse;
import com.sc.mfclocal.model.entity.registration.StepTags;

import app.model.Counter;
import app.model.ItemGroup;
import app.registration.fields.ServiceFieldsResult;
import app.registration.signup.SignUpTypeResult;
import app.selecttime.flow.SelectTimeResult;

import callback.SingleUseValue;

import kotlin.jvm.internal.Intrinsics;

import filial.FilialResult;

import newservice.SelectNewServiceResult;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import registration.personalinfo.PersonalInfoResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RegistrationViewModel extends ItemGroup {
    /**
     * When set, updateStep keeps Next disabled until the current step's id is past the TIME step's
     * id.
     */
    public boolean editing;
    /**
     * restore always leaves this non-null. updateStep writes the current step into it.
     */
    public Draft draft = null;
    public RegistrationResponse response = null;

    public final MutableStateFlow<Integer> stepIndex = com.jalnenex.circular_reveal_dialog.g_2.h(0);
    public final StateFlow<Integer> stepIndexFlow = FlowKt.asStateFlow(stepIndex);

    public final MutableStateFlow<RegistrationResponse> responseState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final StateFlow<RegistrationResponse> responseFlow = FlowKt.asStateFlow(responseState);

    public final MutableStateFlow<Draft> draftState = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final StateFlow<Draft> draftFlow = FlowKt.asStateFlow(draftState);

    public final MutableStateFlow<Object> selectedItem = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final StateFlow<Object> selectedItemFlow = FlowKt.asStateFlow(selectedItem);

    public final MutableStateFlow<Boolean> loading = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final StateFlow<Boolean> loadingFlow = FlowKt.asStateFlow(loading);

    public final MutableStateFlow<List<Counter>> steps = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final StateFlow<List<Counter>> stepsFlow = FlowKt.asStateFlow(steps);

    public final MutableStateFlow<Counter> currentStep = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final StateFlow<Counter> currentStepFlow = FlowKt.asStateFlow(currentStep);

    // The backing state is not kept, so this flow keeps its initial value
    public final StateFlow<Boolean> canGoBackFlow = FlowKt.asStateFlow(com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE));

    public final MutableStateFlow<Boolean> nextEnabled = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final StateFlow<Boolean> nextEnabledFlow = FlowKt.asStateFlow(nextEnabled);

    public final MutableStateFlow<Boolean> submitEnabled = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final StateFlow<Boolean> submitEnabledFlow = FlowKt.asStateFlow(submitEnabled);

    public final MutableStateFlow<Boolean> sending = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final StateFlow<Boolean> sendingFlow = FlowKt.asStateFlow(sending);

    public final MutableStateFlow<Boolean> personalInfoStep = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final StateFlow<Boolean> personalInfoStepFlow = FlowKt.asStateFlow(personalInfoStep);

    public final MutableStateFlow<Object> selectedFilial = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final StateFlow<Object> selectedFilialFlow = FlowKt.asStateFlow(selectedFilial);

    public final MutableStateFlow<Boolean> agreed = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
    public final StateFlow<Boolean> agreedFlow = FlowKt.asStateFlow(agreed);

    public final MutableStateFlow<SingleUseValue<Boolean>> error = com.jalnenex.circular_reveal_dialog.g_2.h(new SingleUseValue<>(Boolean.FALSE));
    public final StateFlow<SingleUseValue<Boolean>> errorFlow = FlowKt.asStateFlow(error);

    // Written by RegistrationResultCallback: the result rows, the screen event (2 = registered) and the failure text.
    public final MutableStateFlow<List<registration.RegistrationResultViewHolder>> results = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<Integer> event = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public final MutableStateFlow<String> errorMessage = com.jalnenex.circular_reveal_dialog.g_2.h(null);
    public static long nextId = 1L;

    public static boolean isStepValid(Integer stepId, RegistrationStepResults registrationStepResults) {
        // valid stays null when no step id is given or the step has no result yet. The final line
        // turns that null into false.
        Boolean valid = null;
        if (stepId != null) {
            int intValue = stepId.intValue();
            if (intValue == StepTags.SIGN_UP_TYPE.getId()) {
                SignUpTypeResult signUpTypeResult = (SignUpTypeResult) registrationStepResults.typeState.getValue();
                if (signUpTypeResult != null) {
                    // Each known step is valid only once its own result holds the selection that
                    // step asks for. The fields and personal-info steps delegate to the result's
                    // own check.
                    valid = Boolean.valueOf(signUpTypeResult.item != null);
                }
            } else if (intValue == StepTags.MFC.getId()) {
                FilialResult filialResult = (FilialResult) registrationStepResults.mfcState.getValue();
                if (filialResult != null) {
                    valid = Boolean.valueOf(filialResult.filial != null);
                }
            } else if (intValue == StepTags.SERVICE.getId()) {
                SelectNewServiceResult selectNewServiceResult = (SelectNewServiceResult) registrationStepResults.serviceState.getValue();
                if (selectNewServiceResult != null) {
                    valid = Boolean.valueOf(selectNewServiceResult.service != null);
                }
            } else if (intValue == StepTags.FIELDS.getId()) {
                ServiceFieldsResult serviceFieldsResult = (ServiceFieldsResult) registrationStepResults.fieldsState.getValue();
                if (serviceFieldsResult != null) {
                    valid = Boolean.valueOf(serviceFieldsResult.allFieldsValid());
                }
            } else if (intValue == StepTags.TIME.getId()) {
                SelectTimeResult selectTimeResult = (SelectTimeResult) registrationStepResults.timeState.getValue();
                if (selectTimeResult != null) {
                    valid = Boolean.valueOf(selectTimeResult.selectedTime != null);
                }
            } else if (intValue == StepTags.PERSONAL_INFO.getId()) {
                PersonalInfoResult personalInfoResult = (PersonalInfoResult) registrationStepResults.personalInfoState.getValue();
                if (personalInfoResult != null) {
                    valid = Boolean.valueOf(personalInfoResult.isValid());
                }
            } else {
                // Any step id not listed above is never valid.
                valid = Boolean.FALSE;
            }
        }
        return valid == null ? false : valid;
    }

    public final void setSubmitEnabled(boolean enabled) {
        this.submitEnabled.setValue(Boolean.valueOf(enabled));
    }

    public final void updateStep(Counter counter, RegistrationStepResults registrationStepResults) {
        boolean isPersonalInfo = false;
        // A null counter passes a null id, so submit is disabled.
        setSubmitEnabled(isStepValid(counter != null ? Integer.valueOf(counter.count) : null, registrationStepResults));
        MutableStateFlow<Boolean> liveValue = this.personalInfoStep;
        if (counter != null && counter.count == StepTags.PERSONAL_INFO.getId()) {
            isPersonalInfo = true;
        }
        liveValue.setValue(Boolean.valueOf(isPersonalInfo));
        MutableStateFlow<Boolean> liveValue2 = this.nextEnabled;
        // With editing false, Next is always enabled. With editing true, the step id must be
        // strictly greater than TIME's id: a counter sitting on TIME itself gives false.
        liveValue2.setValue(Boolean.valueOf(!this.editing || counter != null && counter.count > StepTags.TIME.getId()));
        Draft draft = this.draft;
        // The draft is null only before the first restore. In that case the step is not recorded
        // anywhere but currentStep.
        if (draft != null) {
            draft.setStep(counter);
        }
        // currentStep is set last, so by the time it changes, the submit, next and personal-info
        // flags already match the new step.
        this.currentStep.setValue(counter);
    }

    public final void restore(Draft draft, RegistrationStepResults registrationStepResults) {
        Intrinsics.checkNotNullParameter(registrationStepResults, "registrationStepResults");
        if (draft != null) {
            this.draft = draft;
        } else {
            // A missing draft is replaced by a fresh Draft. Later steps can then always write into
            // this.draft.
            this.draft = new Draft();
        }
        SignUpTypeResult signUpTypeResult = (SignUpTypeResult) registrationStepResults.typeState.getValue();
        List stepIds = signUpTypeResult != null ? signUpTypeResult.getStepIds() : null;
        Integer stepPosition;
        if (stepIds != null) {
            Draft draft2 = this.draft;
            Counter step;
            Integer stepId;
            if (draft2 != null && (step = draft2.getStep()) != null) {
                stepId = step.count;
            } else {
                stepId = null;
            }
            // For example, step ids [1, 2, 5] with a saved step of 2 give position 1.
            stepPosition = stepIds.indexOf(stepId);
        } else {
            stepPosition = null;
        }
        SignUpTypeResult signUpTypeResult2 = (SignUpTypeResult) registrationStepResults.typeState.getValue();
        int[] stepIdArray = signUpTypeResult2 != null ? CollectionsKt.toIntArray(signUpTypeResult2.getStepIds()) : null;
        // Without a sign-up type, or without a saved position, the wizard starts at index 0.
        int startIndex = stepPosition != null ? stepPosition : 0;
        // The inherited list is cleared first, so calling restore again rebuilds the steps instead
        // of appending to them.
        items.clear();
        // This loop needs the sign-up type result to be set already. restore therefore has to run
        // after that step is chosen.
        for (int stepIdValue : stepIdArray) {
            items.add(new Counter(stepIdValue));
        }
        position = startIndex;
        // The current step gets state 2; other steps that are already valid get state 4
        getItemAt(startIndex).kind = 2;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Counter item = getItemAt(i);
            if (item.kind != 2 && isStepValid(item.count, registrationStepResults)) {
                item.kind = 4;
            }
        }
        // The same list object is published. StateFlow skips a value equal to its current one, so
        // later edits to items are not re-emitted by setting this list again.
        this.steps.setValue(items);
        Draft draft3 = this.draft;
        // updateStep receives the draft's saved step, not the counter at startIndex. The flags
        // therefore follow whatever the draft recorded.
        updateStep(draft3 != null ? draft3.getStep() : null, registrationStepResults);
        // stepIndex moves from its initial 0 to 1 once restore finishes.
        this.stepIndex.setValue(1);
    }
}
