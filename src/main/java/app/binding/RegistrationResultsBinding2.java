/*
 * Binds the registration screen's three action buttons and an included results layout to a
 * RegistrationViewModel2. Changes in five state-holder flows, in the included binding and in the
 * view model each set a bit in dirtyFlags. executeBindings takes and clears those bits, then
 * updates only the button visibility, enabled state and listeners whose masks they touch. Clicks
 * come back through onClick with a source id: 1 advances the step through the view model, 2 moves
 * the state holder to the next step, and 3 builds a RegistrationRequestModel from all step results
 * and runs the register use case.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import callback.ClickListener;
import com.google.android.material.button.MaterialButton;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.registration.ServiceFieldValue;
import com.sc.mfclocal.model.entity.registration.StepTags;
import com.sc.mfclocal.model.entity.registration.TimeState;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.model.registration_rest.Customer;
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;
import app.registration.fields.ServiceFieldsResult;
import filial.FilialResult;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import newservice.SelectNewServiceResult;
import registration.personalinfo.PersonalInfoResult;
import registration.RegistrationKey;
import app.registration.RegistrationResultCallback;
import registration.RegistrationStateHolder;
import app.registration.RegistrationStepResults;
import app.registration.RegistrationViewModel2;
import app.selecttime.flow.SelectTimeResult;
import steps.Step;
import app.usecase.coroutine.CoroutineUseCase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements ClickListener.Callback so the three per-button ClickListener objects can route clicks
 * to onClick with their source ids.
 */
public final class RegistrationResultsBinding2 extends ActionButtonsBinding implements ClickListener.Callback {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    public long dirtyFlags = -1L;
    public final ClickListener button1ClickListener;
    public final ClickListener button0ClickListener;
    public final ClickListener button2ClickListener;

    static {
        // There are thirteen binding slots: the include on slot 1 puts the
        // layout_registration_results binding in slot 7, and viewIdToIndex places the views with
        // ids in slots 5, 6 and 8 to 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"layout_registration_results"}, new int[]{7}, new int[]{R.layout.layout_registration_results});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.inc_toolbar, 5);
        viewIdToIndex.put(R.id.inc_error, 6);
        viewIdToIndex.put(R.id.nested_scroll_view, 8);
        viewIdToIndex.put(R.id.pb_loader, 9);
        viewIdToIndex.put(R.id.step_view, 10);
        viewIdToIndex.put(R.id.fl_current_step, 11);
        viewIdToIndex.put(R.id.fl_nav_buttons, 12);
    }

    public RegistrationResultsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the 13 slots that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex));
    }

    private RegistrationResultsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match the static tables: slots 2 to 4 hold the buttons, 7 the
        // included binding and 1 the animator.
        super(bindingComponent, root,
                (MaterialButton) bindings[4], (MaterialButton) bindings[3],
                (MaterialButton) bindings[2], (ButtonRowBinding) bindings[7],
                (ViewAnimator) bindings[1]);

        // Clears the layout tags that were only needed to locate these views during mapping.
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);

        // Makes this binding the container of the included one, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.includedLayout);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.animatedView.setTag(null);

        // Lets DataBindingUtil.getBinding find this object from the root view.
        root.setTag(R.id.dataBinding, this);

        // Source ids: button2 sends 1, button1 sends 2 and button0 sends 3, and the cases in
        // onClick depend on this pairing.
        this.button1ClickListener = new ClickListener(this, 2);
        this.button0ClickListener = new ClickListener(this, 3);
        this.button2ClickListener = new ClickListener(this, 1);

        // Sets bit 0x100 so the first executeBindings attaches the click listeners and reads every
        // flow.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is replaced rather than ORed: 0x100 lies inside every mask that
            // executeBindings tests, so one full pass recomputes everything.
            dirtyFlags = 256;
        }

        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        this.includedLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration in executeBindings (0, 1, 2,
        // 3 or 5), and 4 stands for the included ButtonRowBinding. Returning true tells the
        // framework to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateHolderPersonalInfoStepFlow((StateFlow<?>) object, fieldId);
            case 1:
                return onChangeViewModelStateHolderSubmitEnabledFlow((StateFlow<?>) object, fieldId);
            case 2:
                return onChangeViewModelStateHolderCanGoBackFlow((StateFlow<?>) object, fieldId);
            case 3:
                return onChangeViewModelStateHolderSendingFlow((StateFlow<?>) object, fieldId);
            case 4:
                return onChangeButtonBinding((ButtonRowBinding) object, fieldId);
            case 5:
                return onChangeViewModelStateHolderNextEnabledFlow((StateFlow<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStateHolderPersonalInfoStepFlow(StateFlow<?> flow, int fieldId) {
        // Only fieldId 0, the whole-object change, marks bit 0x1; any other field id is ignored
        // and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Each handler below follows the same pattern with its own bit: submit-enabled 0x2,
     * can-go-back 0x4, sending 0x8, included binding 0x10 and next-enabled 0x20.
     */
    private boolean onChangeViewModelStateHolderSubmitEnabledFlow(StateFlow<?> flow, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateHolderCanGoBackFlow(StateFlow<?> flow, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateHolderSendingFlow(StateFlow<?> flow, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeButtonBinding(ButtonRowBinding button, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateHolderNextEnabledFlow(StateFlow<?> flow, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (this.includedLayout.hasPendingBindings()) {
            return true ;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while this pass runs
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RegistrationViewModel2 viewModel = this.viewModel;
        int button0Visibility;
        int button1Visibility;
        int button2Visibility;
        boolean submitEnabled;
        boolean sending;
        boolean nextEnabled;

        // 0x1af is the union of the flow masks below: bit 0x100 from invalidateAll, 0x80 from
        // setViewModel and one bit per flow. Example: a change in submitEnabledFlow sets only 0x2,
        // so only the 0x182 block reads its flow and only button1's enabled state is rewritten.
        if ((dirtyFlags & 0x1afL) != 0L) {
            // A null view model gives a null state holder, so every flow is null and every boolean
            // below is false.
            RegistrationStateHolder stateHolder = viewModel == null ? null : viewModel.stateHolder;

            if ((dirtyFlags & 0x181L) != 0x0L) {
                MutableStateFlow<Boolean> personalInfoStepFlow = stateHolder == null ? null : stateHolder.personalInfoStepFlow;

                // Registering again on each pass moves observation to whichever flow the current
                // state holder owns, and id 0 is what onFieldChange receives back.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, personalInfoStepFlow);

                // safeUnbox turns a null value into false.
                boolean personalInfoStep = safeUnbox(personalInfoStepFlow == null ? null : personalInfoStepFlow.getValue());

                if ((dirtyFlags & 0x181) != 0) {
                    if (personalInfoStep) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4_000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2_000L;
                    }
                }

                // On the personal-info step button0 is shown and button1 hidden. Otherwise it is
                // the reverse, which is also the result when there is no view model.
                button1Visibility = personalInfoStep ? View.GONE : View.VISIBLE;
                button0Visibility = personalInfoStep ? View.VISIBLE : View.GONE;
            } else {
                // These placeholders never reach the views, because each setter below is guarded
                // by the same mask that skips this branch.
                button1Visibility = 0;
                button0Visibility = 0;
            }

            if ((dirtyFlags & 0x182L) != 0x0L) {
                MutableStateFlow<Boolean> submitEnabledFlow = stateHolder == null ? null : stateHolder.submitEnabledFlow;

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, submitEnabledFlow);

                submitEnabled = safeUnbox(submitEnabledFlow == null ? null : submitEnabledFlow.getValue());
            } else {
                submitEnabled = false;
            }

            if ((dirtyFlags & 0x184L) != 0x0L) {
                MutableStateFlow<Boolean> canGoBackFlow = stateHolder == null ? null : stateHolder.canGoBackFlow;

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, canGoBackFlow);

                boolean canGoBack = safeUnbox(canGoBackFlow == null ? null : canGoBackFlow.getValue());

                if ((dirtyFlags & 0x184) != 0) {
                    if (canGoBack) {
                        dirtyFlags |= 0x1_000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // button2 is visible only while canGoBackFlow is true.
                button2Visibility = canGoBack ? View.VISIBLE : View.GONE;
            } else {
                button2Visibility = 0;
            }

            if ((dirtyFlags & 0x188L) != 0x0L) {
                MutableStateFlow<Boolean> sendingFlow = stateHolder == null ? null : stateHolder.sendingFlow;

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, sendingFlow);

                sending = safeUnbox(sendingFlow == null ? null : sendingFlow.getValue());
            } else {
                sending = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0x0L) {
                MutableStateFlow<Boolean> nextEnabledFlow = stateHolder == null ? null : stateHolder.nextEnabledFlow;

                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, nextEnabledFlow);

                nextEnabled = safeUnbox(nextEnabledFlow == null ? null : nextEnabledFlow.getValue());
            } else {
                nextEnabled = false;
            }
        } else {
            button1Visibility = 0;
            button0Visibility = 0;
            submitEnabled = sending = nextEnabled = false;
            button2Visibility = 0;
        }

        if ((dirtyFlags & 0x188L) != 0x0L) {
            // With no view model, sending is false, so button0 is disabled.
            button0.setEnabled(sending);
        }

        // Listeners are attached only on a full invalidation (bit 0x100), which the constructor
        // triggers once.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            button0.setOnClickListener(button0ClickListener);
            button1.setOnClickListener(button1ClickListener);
            button2.setOnClickListener(button2ClickListener);
        }

        if ((dirtyFlags & 0x181L) != 0x0L) {
            button0.setVisibility(button0Visibility);
            button1.setVisibility(button1Visibility);
        }

        if ((dirtyFlags & 0x182L) != 0x0L) {
            button1.setEnabled(submitEnabled);
        }

        // button2 takes its enabled state from nextEnabledFlow but its visibility from
        // canGoBackFlow, so the two are updated under different masks.
        if ((dirtyFlags & 0x1a0L) != 0x0L) {
            button2.setEnabled(nextEnabled);
        }

        if ((dirtyFlags & 0x184L) != 0x0L) {
            button2.setVisibility(button2Visibility);
        }

        // The included layout gets the view model on a full pass or after setViewModel (bit 0x80).
        if ((dirtyFlags & 0x180L) != 0x0L) {
            includedLayout.setViewModel(viewModel);
        }

        // Runs the included layout's pending bindings in the same pass, so both layouts show the
        // same state.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding needs the same owner so that its own observers follow this screen's
        // lifecycle.
        this.includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 6 stores anything; ids other than 5 and 6 return false, so the
        // framework knows the variable does not belong to this binding.
        if (5 == variableId) {

            View view = (View) value;
        } else if (6 == variableId) {
            setViewModel((RegistrationViewModel2) value);
        } else {
            return false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(RegistrationViewModel2 model) {
        this.viewModel = model;

        synchronized (this) {
            // 0x80 falls inside every flow mask, so the next pass registers all five flows again
            // on the new state holder.
            dirtyFlags |= 0x80L;
        }

        // 6 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        RegistrationViewModel2 viewModel;

        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;

                // A null view model makes every click a no-op.
                if ((viewModel == null) ? false : true) {
                    viewModel.advanceStep();
                }
                break;

            case 2:
                viewModel = this.viewModel;

                if ((viewModel == null) ? false : true) {
                    RegistrationStateHolder stateHolder = viewModel.stateHolder;
                    RegistrationStepResults results = viewModel.stepResults;
                    Step nextStep = null;

                    // Marks the step being left with state 4 before moving on; the step that
                    // becomes current gets state 2 further down.
                    stateHolder.stepAt(stateHolder.currentIndex).state = 4;
                    // Without a step host the index is not advanced and showStep receives a null
                    // step.
                    if (stateHolder.stepHost != null) {
                        Object stepsValue = stateHolder.stepsFlow.getValue();
                        Intrinsics.checkNotNull(stepsValue);

                        // Position of the current step in the step list, -1 if it is absent
                        int index = -1;
                        int position = 0;
                        Iterator iterator = ((List) stepsValue).iterator();
                        while (iterator.hasNext()) {
                            Step step = (Step) iterator.next();
                            Step current = (Step) stateHolder.currentStepFlow.getValue();
                            if (current != null && step.id == current.id) {
                                index = position;
                                break;
                            }
                            position++;
                        }

                        // index is -1 when the current step is missing from the stepsFlow list.
                        // The index stays put and showStep gets null only when index has reached
                        // the last position of stepList.
                        if (index < stateHolder.stepList.size() - 1) {
                            Step current = (Step) stateHolder.currentStepFlow.getValue();
                            // After the service step, a service with no sub-services whose
                            // getNoCaseCount() is true skips one step. For example, currentIndex 2
                            // becomes 4 instead of 3. With sub-services, or on any other step, the
                            // index moves by one.
                            if (current != null && current.id == StepTags.SERVICE.getId()) {
                                SelectNewServiceResult serviceResult = (SelectNewServiceResult) results.serviceFlow.getValue();
                                Collection subServices = serviceResult != null ? serviceResult.subServices : null;
                                if (subServices == null || subServices.isEmpty()) {
                                    SelectNewServiceResult serviceResult1 = (SelectNewServiceResult) results.serviceFlow.getValue();
                                    ServiceResultNewEO service;
                                    Boolean noCaseCount;
                                    if (serviceResult1 != null && (service = serviceResult1.service) != null) {
                                        noCaseCount = service.getNoCaseCount();
                                    } else {
                                        noCaseCount = null;
                                    }
                                    // Throws if the service or its flag is missing, so the service
                                    // step must have produced a service.
                                    Intrinsics.checkNotNull(noCaseCount);
                                    if (noCaseCount) {
                                        stateHolder.currentIndex += 2;
                                    } else {
                                        stateHolder.currentIndex++;
                                    }
                                } else {
                                    stateHolder.currentIndex++;
                                }
                            } else {
                                stateHolder.currentIndex++;
                            }

                            stateHolder.stepAt(stateHolder.currentIndex).state = 2;
                            List steps = (List) stateHolder.stepsFlow.getValue();
                            if (steps != null) {
                                // nextStep is read from stepsFlow at the new index, which must lie
                                // within that list for get to succeed.
                                nextStep = (Step) steps.get(stateHolder.currentIndex);
                            }
                        }
                    }
                    stateHolder.showStep(nextStep, results);
                }
                break;

            case 3:
                viewModel = this.viewModel;

                if ((viewModel == null) ? false : true) {
                    // Turns the loading flag on before the request is assembled and sent.
                    viewModel.stateHolder.loadingFlow.setValue(Boolean.TRUE);
                    CoroutineUseCase registerUseCase = viewModel.registerUseCase;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    RegistrationResultCallback callback = new RegistrationResultCallback(viewModel);
                    RegistrationStepResults results = viewModel.stepResults;
                    RegistrationKey registrationKey = viewModel.registrationKey;

                    // Only a RegistrationKey.WithId contributes an id; any other key sends null.
                    String registrationId = registrationKey instanceof RegistrationKey.WithId
                            ? ((RegistrationKey.WithId) registrationKey).id : null;

                    Object serviceValue = results.serviceFlow.getValue();
                    Intrinsics.checkNotNull(serviceValue);
                    ServiceResultNewEO service = ((SelectNewServiceResult) serviceValue).service;
                    Intrinsics.checkNotNull(service);
                    String serviceId = service.get_id();

                    // filialId prefers the filial's eo_id, narrowed by an int cast, then falls
                    // back to the filial's own id, then to 0 when there is no filial. Example:
                    // eo_id 42 gives 42, and a null eo_id with id 7 gives 7.
                    FilialResult filialResult = (FilialResult) results.filialFlow.getValue();
                    ZenlaviaResult filial;
                    Long eoId;
                    int filialId;
                    if (filialResult != null && (filial = filialResult.filial) != null && (eoId = filial.getEo_id()) != null) {
                        filialId = (int) eoId.longValue();
                    } else {
                        FilialResult filialResult1 = (FilialResult) results.filialFlow.getValue();
                        if (filialResult1 != null) {
                            ZenlaviaResult filial1 = filialResult1.filial;
                            if (filial1 != null) {
                                filialId = filial1.get_id();
                            } else {
                                filialId = 0;
                            }
                        } else {
                            filialId = 0;
                        }
                    }

                    Object timeValue = results.timeFlow.getValue();
                    Intrinsics.checkNotNull(timeValue);
                    SelectTimeResult time = (SelectTimeResult) timeValue;
                    // The two formats build dateTime as the day, a literal T and the hours:minutes
                    // in 24-hour form, both in the device's default locale.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    Date date = time.date;
                    // Throws if the time step left no date; the time state is checked the same way
                    // just after.
                    Intrinsics.checkNotNull(date);
                    String day = dateFormat.format(date);
                    TimeState timeState = time.timeState;
                    Intrinsics.checkNotNull(timeState);
                    String dateTime = day + "T" + timeFormat.format(timeState.getTime());

                    Object fieldsValue = results.fieldsFlow.getValue();
                    Intrinsics.checkNotNull(fieldsValue);
                    Map<String, ServiceFieldValue> fieldValues = ((ServiceFieldsResult) fieldsValue).values;
                    // The "0000" field is left out of the request
                    LinkedHashMap<String, ServiceFieldValue> filteredFields = new LinkedHashMap<>();
                    for (Map.Entry<String, ServiceFieldValue> entry : fieldValues.entrySet()) {
                        if (!Intrinsics.areEqual(entry.getKey(), "0000")) {
                            filteredFields.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Copying into a map presized with mapCapacity keeps the filtered order. The
                    // next loop then replaces each ServiceFieldValue with its getValue() result,
                    // so fieldMap maps a field key to its raw value.
                    LinkedHashMap<String, ServiceFieldValue> copiedFields = new LinkedHashMap<>(MapsKt.mapCapacity(filteredFields.size()));
                    for (Map.Entry<String, ServiceFieldValue> entry : filteredFields.entrySet()) {
                        copiedFields.put(entry.getKey(), entry.getValue());
                    }
                    Map fieldMap = new LinkedHashMap<>(MapsKt.mapCapacity(copiedFields.size()));
                    for (Map.Entry<String, ServiceFieldValue> entry : copiedFields.entrySet()) {
                        fieldMap.put(entry.getKey(), entry.getValue().getValue());
                    }

                    Object fieldsValue1 = results.fieldsFlow.getValue();
                    Intrinsics.checkNotNull(fieldsValue1);
                    // The text form of the fields comes from ServiceFieldsResult itself, not from
                    // the filtered fieldMap.
                    String fieldsText = ((ServiceFieldsResult) fieldsValue1).fieldsText();

                    // Name, phone and email all come from the personal-info result, which must be
                    // present or the checks throw.
                    Object personalValue = results.personalInfoFlow.getValue();
                    Intrinsics.checkNotNull(personalValue);
                    String name = ((PersonalInfoResult) personalValue).name;
                    Object personalValue1 = results.personalInfoFlow.getValue();
                    Intrinsics.checkNotNull(personalValue1);
                    String phone = ((PersonalInfoResult) personalValue1).phone;
                    Object personalValue2 = results.personalInfoFlow.getValue();
                    Intrinsics.checkNotNull(personalValue2);
                    String email = ((PersonalInfoResult) personalValue2).email;
                    Customer customer = new Customer(name, phone, email);

                    Object serviceValue1 = results.serviceFlow.getValue();
                    Intrinsics.checkNotNull(serviceValue1);
                    ServiceResultNewEO service1 = ((SelectNewServiceResult) serviceValue1).service;
                    Intrinsics.checkNotNull(service1);
                    String serviceName = service1.getName();

                    // Unlike filialId above, the filial name has no fallback: a missing filial
                    // throws here.
                    Object filialValue = results.filialFlow.getValue();
                    Intrinsics.checkNotNull(filialValue);
                    ZenlaviaResult filial2 = ((FilialResult) filialValue).filial;
                    Intrinsics.checkNotNull(filial2);
                    String filialName = filial2.getName();

                    // The use case runs in the view model's scope, so the request is cancelled
                    // along with that scope, and it reports back to RegistrationResultCallback.
                    registerUseCase.execute(scope,
                            new RegistrationRequestModel(registrationId, serviceId, filialId, dateTime, customer,
                                    fieldMap, fieldsText, "MOBILE", serviceName, filialName),
                            callback);
                }
                break;
        }
    }
}
