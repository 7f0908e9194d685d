/*
 * Two-way binds a personal-information form to the flows of PersonalInfoStep.viewModel. The
 * checkbox maps to agreeState, firstField to the flow from checkEmail(), secondField to the flow
 * from checkFio(), and thirdField to phoneText and phoneValid through a masked phone watcher. The
 * flows are registered in observed slots 0 to 4; each emission reaches onFieldChange, which sets
 * that slot's dirty bit, and executeBindings later pushes the new values into the views. User
 * edits travel back through the three inverse listeners, and a tap on label posts an agreeAccepted
 * event.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sc.mfckomi.R;

import bindingcallback.ClickListener;
import callback.SingleUseValue;
import registration.personalinfo.PersonalInfoStep;
import registration.personalinfo.PersonalInfoViewModel;
import registration.personalinfo.PhoneFormatWatcher;
import ui.textmask.MaskedTextWatcher;

public final class RegistrationFormBinding3 extends RegistrationFormBinding2 implements ClickListener.Callback {
    /**
     * Maps the three TextInputLayout ids to slots 6, 7 and 8, so mapBindings places them in the
     * 9-slot array even though no binding expression uses them.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Writes the checkbox state back into agreeState. Each step is null-checked, so with no view
     * model a toggle changes only the view.
     */
    public androidx.databinding.InverseBindingListener checkBoxCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean isChecked = RegistrationFormBinding3.this.checkBox.isChecked();
            PersonalInfoStep personalInfoStep = RegistrationFormBinding3.this.viewModel;
            if ((personalInfoStep != null)) {
                PersonalInfoViewModel viewModel = personalInfoStep.viewModel;
                if ((viewModel != null)) {
                    kotlinx.coroutines.flow.MutableStateFlow agreeState = viewModel.agreeState;
                    if ((agreeState != null)) {
                        agreeState.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        }
    };
    /**
     * Copies firstField's text into the flow returned by checkEmail(), skipping silently if any
     * step of the chain is null.
     */
    public androidx.databinding.InverseBindingListener nameCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String email = ((TextView) RegistrationFormBinding3.this.firstField).getText().toString();
            PersonalInfoStep personalInfoStep = RegistrationFormBinding3.this.viewModel;
            if ((personalInfoStep != null)) {
                PersonalInfoViewModel viewModel = personalInfoStep.viewModel;
                if ((viewModel != null)) {
                    kotlinx.coroutines.flow.MutableStateFlow email2 = viewModel.checkEmail();
                    if ((email2 != null)) {
                        email2.setValue(email);
                    }
                }
            }
        }
    };
    /**
     * Copies secondField's text into the flow returned by checkFio(), with the same null guards as
     * the other listeners.
     */
    public androidx.databinding.InverseBindingListener phoneCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String fio = ((TextView) RegistrationFormBinding3.this.secondField).getText().toString();
            PersonalInfoStep personalInfoStep = RegistrationFormBinding3.this.viewModel;
            if ((personalInfoStep != null)) {
                PersonalInfoViewModel viewModel = personalInfoStep.viewModel;
                if ((viewModel != null)) {
                    kotlinx.coroutines.flow.MutableStateFlow fio2 = viewModel.checkFio();
                    if ((fio2 != null)) {
                        fio2.setValue(fio);
                    }
                }
            }
        }
    };

    public final ClickListener clickCallback;
    /**
     * Bits 1, 2, 4, 8 and 16 follow slots 0 to 4 (agreeState, checkEmail flow, phoneValid,
     * phoneText, checkFio flow). Bit 64 means the view model was replaced and bit 128 means a full
     * rebind.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.til_fio, 6);
        VIEW_IDS.put(R.id.til_phone, 7);
        VIEW_IDS.put(R.id.til_email, 8);
    }

    public RegistrationFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private RegistrationFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatCheckBox) objects[4], (TextInputEditText) objects[3], (TextInputEditText) objects[1], (TextInputEditText) objects[2], (AppCompatTextView) objects[5], (ViewAnimator) objects[0]);
        TextInputLayout textInputLayout = (TextInputLayout) objects[8];
        TextInputLayout textInputLayout2 = (TextInputLayout) objects[6];
        TextInputLayout textInputLayout3 = (TextInputLayout) objects[7];
        // -1 marks everything dirty until invalidateAll narrows it to 128.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.label.setTag(null);
        this.viewAnimator.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is the only callback id built here, and it drives the label click.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean checked;
        String email;
        kotlinx.coroutines.flow.MutableStateFlow liveValue;
        String fio;
        kotlinx.coroutines.flow.MutableStateFlow liveValue2;
        PersonalInfoViewModel personalInfoViewModel;
        kotlinx.coroutines.flow.MutableStateFlow liveValue3;
        kotlinx.coroutines.flow.MutableStateFlow liveValue4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PersonalInfoStep personalInfoStep = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow liveValue5 = null;
        // 223 is 1+2+4+8+16+64+128, the OR of every bit this class sets, so any change enters this
        // block. The inner masks then choose which flows to read.
        if (((223 & j) != 0)) {
            if (personalInfoStep != null) {
                personalInfoViewModel = personalInfoStep.viewModel;
            } else {
                personalInfoViewModel = null;
            }
            // 193 is 128|64|1, so agreeState is re-read on a full rebind, a new view model or its
            // own emission. A lone phoneText emission (bit 8) skips this block, and the checkbox
            // update below uses the same mask.
            if (((j & 193) != 0)) {
                if (personalInfoViewModel != null) {
                    liveValue3 = personalInfoViewModel.agreeState;
                } else {
                    liveValue3 = null;
                }
                // Registering the flow in slot 0 routes its emissions to onFieldChange id 0;
                // passing null drops any earlier registration in that slot.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveValue3);
                // A null flow or a null value unboxes to false, which leaves the box unchecked.
                checked = ViewDataBinding.safeUnbox(liveValue3 != null ? (Boolean) liveValue3.getValue() : null);
            } else {
                liveValue3 = null;
                checked = false;
            }
            // 194 is 128|64|2, for the flow returned by checkEmail().
            if (((j & 194) != 0)) {
                if (personalInfoViewModel != null) {
                    liveValue = personalInfoViewModel.checkEmail();
                } else {
                    liveValue = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, liveValue);
                if (liveValue != null) {
                    email = (String) liveValue.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // 204 is 128|64|8|4. Both phone flows are registered together because the phone
            // watcher below needs both.
            if (((j & 204) != 0)) {
                if (personalInfoViewModel != null) {
                    liveValue4 = personalInfoViewModel.phoneValid;
                    liveValue2 = personalInfoViewModel.phoneText;
                } else {
                    liveValue4 = null;
                    liveValue2 = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, liveValue4);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, liveValue2);
                if (((j & 196) != 0) && liveValue4 != null) {
                    liveValue4.getValue();
                }
                if (((j & 200) != 0) && liveValue2 != null) {
                    liveValue2.getValue();
                }
            } else {
                liveValue4 = null;
                liveValue2 = null;
            }
            // 208 is 128|64|16, for the checkFio flow. Without a view model liveValue5 stays null,
            // which clears slot 4.
            if (((j & 208) != 0)) {
                if (personalInfoViewModel != null) {
                    liveValue5 = personalInfoViewModel.checkFio();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, liveValue5);
                if (liveValue5 != null) {
                    fio = (String) liveValue5.getValue();
                } else {
                    fio = null;
                }
            } else {
                fio = null;
            }
        } else {
            checked = false;
            email = null;
            liveValue = null;
            fio = null;
            liveValue4 = null;
            liveValue2 = null;
        }
        // Writing only when the state differs keeps the value just pushed back by checkBoxCallback
        // from being set again.
        if ((j & 193) != 0 && this.checkBox.isChecked() != checked) {
            this.checkBox.setChecked(checked);
        }
        // Only invalidateAll sets bit 128, so the inverse listeners and the label click are
        // attached per full rebind, not on every value change.
        if ((j & 128) != 0) {
            CompoundButton compoundButton = this.checkBox;
            androidx.databinding.InverseBindingListener callback = this.checkBoxCallback;
            if (callback != null) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(compoundButton, null, callback);
            } else {
                compoundButton.setOnCheckedChangeListener(null);
            }
            // These watchers call nameCallback and phoneCallback after each edit; the before, on
            // and after hooks stay unused.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstField, null, null, null, this.nameCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondField, null, null, null, this.phoneCallback);
            this.label.setOnClickListener(this.clickCallback);
        }
        // The text adapter skips text equal to what is already shown, so echoing back the value a
        // callback just wrote does not reset the field.
        if ((j & 194) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstField, email);
        }
        if ((j & 208) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondField, fio);
        }
        // Kotlin's parameter checks throw if the view or either phone flow is null, so this block
        // expects a view model that exposes phoneText and phoneValid.
        if ((j & 204) != 0) {
            TextInputEditText textInputEditText = this.thirdField;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputEditText, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveValue2, "phoneFlow");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveValue4, "phoneIsValidFlow");
            // The MaskedTextWatcher also becomes the focus listener, so a non-null focus listener
            // marks the field as already wired and later passes do not add a second watcher.
            if (textInputEditText.getOnFocusChangeListener() == null) {
                MaskedTextWatcher maskedTextWatcher = new MaskedTextWatcher(textInputEditText, new PhoneFormatWatcher(liveValue2, liveValue4));
                textInputEditText.addTextChangedListener(maskedTextWatcher);
                textInputEditText.setOnFocusChangeListener(maskedTextWatcher);
            }
        }
    }

    /**
     * Each tap posts a new SingleUseValue holding TRUE to agreeAccepted; nothing happens while no
     * view model is set.
     */
    @Override
    public final void onCallbackClick(int n) {
        PersonalInfoStep personalInfoStep = this.viewModel;
        if ((personalInfoStep != null)) {
            personalInfoStep.viewModel.agreeAccepted.setValue(new SingleUseValue<Boolean>(Boolean.TRUE));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        kotlinx.coroutines.flow.MutableStateFlow observableHolder = (kotlinx.coroutines.flow.MutableStateFlow) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16L;
                            }
                            return true;
                        }
                        return false;
                    }
                    kotlinx.coroutines.flow.MutableStateFlow observableHolder2 = (kotlinx.coroutines.flow.MutableStateFlow) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                        return true;
                    }
                    return false;
                }
                kotlinx.coroutines.flow.MutableStateFlow observableHolder3 = (kotlinx.coroutines.flow.MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            kotlinx.coroutines.flow.MutableStateFlow observableHolder4 = (kotlinx.coroutines.flow.MutableStateFlow) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        kotlinx.coroutines.flow.MutableStateFlow observableHolder5 = (kotlinx.coroutines.flow.MutableStateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (3 == i) {
            Resources resources = (Resources) obj;
            return true;
        } else if (6 != i) {
            return false;
        } else {
            setViewModel((PersonalInfoStep) obj);
            return true;
        }
    }

    @Override
    public final void setViewModel(PersonalInfoStep personalInfoStep) {
        this.viewModel = personalInfoStep;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
