/*
 * Binds a form step's next, previous and save buttons to the FormViewModel held inside an
 * MkguViewModel, and turns their clicks into navigation and save actions. executeBindings reads
 * five StateFlows (next enabled, save enabled and three visibilities) and writes them to the
 * buttons. When a flow emits, onFieldChange sets that flow's dirty bit, so the next pass updates
 * only the affected button, while setViewModel marks all five flows for re-registration. All three
 * clicks go through handleCallback, which moves the selected indicator back or forward within
 * range, or builds a SaveMkguFormRequest and runs it on the view model's scope.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormItem;
import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult;
import com.sc.mfclocal.model.entity.mkgu.new_form.Indicator;
import com.sc.mfclocal.model.entity.mkgu.new_form.Params;
import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest;

import app.callback.ClickListener;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import app.form.FormViewModel;
import app.form.MkguViewModel;
import app.form.SaveResultListener;
import lifecycle.LifecycleScopes;
import kotlin.Pair;
import app.usecase.coroutine.CoroutineUseCase;
import util.FlowUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FormStepBinding extends FormStepBindingBase implements ClickListener.Callback {
    /**
     * Assigns layout view ids to slots 4 to 9 of the ten-slot array that mapBindings fills; slots
     * 0 to 3 hold the root and the three buttons the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits, which executeBindings reads and clears under the lock. The constructor's
     * invalidateAll replaces the initial -1 with 0x40, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries the source id that handleCallback branches on: 1 for the previous
     * button, 2 for save and 3 for next, as wired in executeBindings.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        sViewsWithIds.put(com.sc.mfckomi.R.id.inc_toolbar, 4);
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_error_status, 5);
        sViewsWithIds.put(com.sc.mfckomi.R.id.vp_indicators, 6);
        sViewsWithIds.put(com.sc.mfckomi.R.id.cl_nav, 7);
        sViewsWithIds.put(com.sc.mfckomi.R.id.points_view, 8);
        sViewsWithIds.put(com.sc.mfckomi.R.id.flow_nav, 9);
    }

    public FormStepBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 is the root ConstraintLayout, 1 to 3 are the previous, save and next
        // buttons, and 4 to 9 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FormStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[1], (MaterialButton) bindings[2]);
        nextButton.setTag(null);
        previousButton.setTag(null);
        saveButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets the root view be mapped back to this
        // binding.
        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Must run after the listeners are created, because the full rebind it requests attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock, so a flow that emits during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MkguViewModel viewModel = this.viewModel;
        boolean saveEnabled;
        int nextVisibility;
        int backVisibility;
        boolean nextEnabled;
        int submitVisibility;
        // Bits 0x1-0x10 track the observed flows, 0x20 the view model, 0x40 a full rebind
        if ((0x7fL & dirtyFlags) != 0L) {
            // A null MkguViewModel or a null inner view model leaves every flow null. safeUnbox
            // then yields false and 0, so the buttons end up disabled and, since 0 is
            // View.VISIBLE, visible.
            FormViewModel formViewModel;
            if (viewModel != null) {
                formViewModel = viewModel.viewModel;
            } else {
                formViewModel = null;
            }
            // Each mask adds 0x40 and 0x20 to the flow's own bit. Example: a new view model sets
            // 0x20, so all five blocks run and each flow is re-registered. An emission from
            // nextVisibility sets only 0x8, so only the 0x68 block runs, and the writes below use
            // the same masks, so the defaults of skipped values are never applied.
            if ((dirtyFlags & 0x61L) != 0L) {
                StateFlow nextEnabledLive;
                if (formViewModel != null) {
                    nextEnabledLive = formViewModel.currentIndicatorSet;
                } else {
                    nextEnabledLive = null;
                }
                // Registering in slot 0 replaces any flow watched there before, so an old view
                // model's flow stops reaching onFieldChange. The slot numbers here must match the
                // localFieldId cases in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, nextEnabledLive);
                // The enabled state of the next button comes from currentIndicatorSet; a null flow
                // value counts as false.
                nextEnabled = ViewDataBinding.safeUnbox(nextEnabledLive != null ? (Boolean) nextEnabledLive.getValue() : null);
            } else {
                nextEnabled = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                StateFlow isFinishedLive;
                if (formViewModel != null) {
                    isFinishedLive = formViewModel.isFinishedLive;
                } else {
                    isFinishedLive = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isFinishedLive);
                // Save follows isFinishedLive, so it stays disabled until that flow holds true.
                saveEnabled = ViewDataBinding.safeUnbox(isFinishedLive != null ? (Boolean) isFinishedLive.getValue() : null);
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                StateFlow submitVisibilityLive;
                if (formViewModel != null) {
                    submitVisibilityLive = formViewModel.submitVisibility;
                } else {
                    submitVisibilityLive = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, submitVisibilityLive);
                submitVisibility = ViewDataBinding.safeUnbox(submitVisibilityLive != null ? (Integer) submitVisibilityLive.getValue() : null);
            } else {
                submitVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                StateFlow nextVisibilityLive;
                if (formViewModel != null) {
                    nextVisibilityLive = formViewModel.nextVisibility;
                } else {
                    nextVisibilityLive = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, nextVisibilityLive);
                nextVisibility = ViewDataBinding.safeUnbox(nextVisibilityLive != null ? (Integer) nextVisibilityLive.getValue() : null);
            } else {
                nextVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                StateFlow backVisibilityLive;
                if (formViewModel != null) {
                    backVisibilityLive = formViewModel.backVisibility;
                } else {
                    backVisibilityLive = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, backVisibilityLive);
                backVisibility = ViewDataBinding.safeUnbox(backVisibilityLive != null ? (Integer) backVisibilityLive.getValue() : null);
            } else {
                backVisibility = 0;
            }
        } else {
            backVisibility = 0;
            saveEnabled = false;
            submitVisibility = 0;
            nextVisibility = 0;
            nextEnabled = false;
        }
        // Listeners are set only on a full rebind. They look up viewModel when clicked, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0L) {
            nextButton.setOnClickListener(mCallback3);
            previousButton.setOnClickListener(mCallback1);
            saveButton.setOnClickListener(mCallback2);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            nextButton.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            nextButton.setVisibility(nextVisibility);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            previousButton.setVisibility(backVisibility);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            saveButton.setVisibility(submitVisibility);
        }
    }

    @Override
    public final void handleCallback(int sourceId) {
        // Stays 0 when the form result, its item or its indicator list is missing, which clamps
        // the next step to index 0.
        int lastIndex = 0;
        // A source id other than 1, 2 or 3 does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    MkguViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        FormViewModel formViewModel = viewModel.viewModel;
                        if (formViewModel != null) {
                            // Steps one past the first value of indicatorRange, capped at
                            // lastIndex. Example: a first value of 4 with lastIndex 4 gives min(5,
                            // 4) = 4, so pressing next on the last indicator keeps it selected.
                            int nextStep = ((Number) ((Pair) formViewModel.indicatorRange.getValue()).getFirst()).intValue() + 1;
                            FormResult value = (FormResult) formViewModel.formResult.getValue();
                            if (value != null) {
                                FormItem formItem = value.getFormItem();
                                if (formItem != null) {
                                    List<Indicator> indicators = formItem.getIndicators();
                                    if (indicators != null) {
                                        lastIndex = FlowUtils.lastIndex(indicators);
                                    }
                                }
                            }
                            formViewModel.selectIndicator(Math.min(nextStep, lastIndex));
                        }
                    }
                }
            } else {
                MkguViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Saving is flagged before the request is launched on the view model's
                    // coroutine scope, with a SaveResultListener built on the same view model.
                    viewModel.viewModel.setSaving(true);
                    CoroutineUseCase useCase = viewModel.getResultSource();
                    CoroutineScope scope = LifecycleScopes.viewModelScope(viewModel);
                    FormViewModel formViewModel = viewModel.viewModel;
                    FormResult value = (FormResult) formViewModel.formResult.getValue();
                    Params params = null;
                    // String.valueOf turns a missing form result into the text "null" rather than
                    // a null order number.
                    String orderNumber = String.valueOf(value != null ? value.getOrderNumber() : null);
                    FormResult value1 = (FormResult) formViewModel.formResult.getValue();
                    if (value1 != null) {
                        params = value1.getParams();
                    }
                    // Answers are sent keyed by the indicator id as a string
                    Map answers = (Map) formViewModel.indicatorFlags.getValue();
                    ArrayList list = new ArrayList<>(answers.size());
                    for (Map.Entry entry : (Set<Map.Entry>) answers.entrySet()) {
                        // intValue narrows each key, so ids are sent as decimal int text; for
                        // example, 12 becomes "12". If two keys give the same text, toMap keeps
                        // the later pair.
                        String key = String.valueOf(((Number) entry.getKey()).intValue());
                        Object answer = entry.getValue();
                        list.add(new Pair(key, answer));
                    }
                    Map map = MapsKt.toMap(list);
                    useCase.execute(scope, new SaveMkguFormRequest(orderNumber, params, map), new SaveResultListener(viewModel));
                }
            }
        } else {
            MkguViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                FormViewModel formViewModel = viewModel.viewModel;
                if (formViewModel != null) {
                    // Steps back one from the first value of indicatorRange, but not below 0: a
                    // first value of 0 stays at 0, and 3 goes to 2.
                    formViewModel.selectIndicator(Math.max(((Number) ((Pair) formViewModel.indicatorRange.getValue()).getFirst()).intValue() - 1, 0));
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 left by invalidateAll, means a rebind is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 rather than ORing it in. Every mask in executeBindings includes 0x40,
            // so the next pass still redoes all five flows and attaches the listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot that executeBindings registered a flow in, and only
        // fieldId 0 sets that flow's bit. Ids above 4, or any other fieldId, return false and
        // request no rebind.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        StateFlow backVisibilityLive = (StateFlow) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    StateFlow nextVisibilityLive = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                StateFlow submitVisibilityLive = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            StateFlow isFinishedLive = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        StateFlow nextEnabledLive = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(MkguViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is part of every flow mask, so the next pass re-reads and re-registers all
            // five flows from the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 6 is handled here; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((MkguViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
