/*
 * Binds the registration-results button row, wiring three buttons to ClickListener callbacks and
 * sending each tap, by callback id, to the bound RegistrationViewModel2 in onClick. Id 1 (third
 * button) puts a mail item built from the last RegistrationResponse into draftState. Id 2 (second
 * button) starts a fresh registration through the use case with a DraftResultCallback. Id 3 (first
 * button) puts a calendar-event item into selectedItem. Listeners are attached only on a full
 * invalidation; setViewModel just records the model, since onClick reads it at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.registration.DraftResultCallback;
import app.registration.RegistrationInput;
import app.registration.RegistrationViewModel;
import app.registration.RegistrationViewModel2;
import callback.ClickListener;
import com.google.android.material.button.MaterialButton;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.registration.RegistrationResponse;
import com.sc.mfclocal.model.registration_rest.MappersKt;
import lifecycle.LifecycleScopes;
import state.LiveValue;

public final class RegistrationResultsBinding extends ButtonRowBinding implements ClickListener.Callback {
  /**
   * Only the results list is looked up by id, at slot 4; slots 0 to 3 are the root LinearLayout
   * and the three buttons.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  /**
   * Dirty bits: 1 for the view model, 2 for a full invalidation.
   */
  public long mDirtyFlags = -1L;

  public final ClickListener mCallback3;

  public final ClickListener mCallback1;

  public final ClickListener mCallback2;

  static {
    viewIdToIndex.put(R.id.rv_results, 4);
  }

  public RegistrationResultsBinding(DataBindingComponent paramDataBindingComponent, View paramView3) {
    this(paramDataBindingComponent, paramView3, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView3, 5, null, viewIdToIndex));
  }

  private RegistrationResultsBinding(DataBindingComponent paramDataBindingComponent, View paramView3, Object[] paramArrayOfObject) {
    // Slots 3, 2 and 1 are passed to the parent in that order, with the root LinearLayout in slot
    // 0.
    super(paramDataBindingComponent, paramView3, (MaterialButton)paramArrayOfObject[3], (MaterialButton)paramArrayOfObject[2], (MaterialButton)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[0]);
    // Only type-checked here; the list is not bound.
    RecyclerView resultsList = (RecyclerView)paramArrayOfObject[4];
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.rootLayout.setTag(null);
    paramView3.setTag(R.id.dataBinding, this);
    // Callback ids 1 to 3 are how onClick later tells the buttons apart.
    this.mCallback3 = new ClickListener(this, 3);
    this.mCallback1 = new ClickListener(this, 1);
    this.mCallback2 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    if ((l & 0x2L) != 0L) {
      // The first button gets id 3 and the third gets id 1, so the numbering runs opposite to the
      // button order.
      this.firstButton.setOnClickListener(this.mCallback3);
      this.secondButton.setOnClickListener(this.mCallback2);
      this.thirdButton.setOnClickListener(this.mCallback1);
    } 
  }

  @Override
  public final void onClick(int paramInt) {
    // Ids other than 1, 2 and 3, or a null view model, do nothing.
    if (paramInt != 1) {
      if (paramInt != 2) {
        if (paramInt == 3) {
          boolean bool;
          RegistrationViewModel2 registrationViewModel2 = this.viewModel;
          if (registrationViewModel2 == null) {
            bool = false;
          } else {
            bool = true;
          } 
          if (bool) {
            RegistrationViewModel registrationViewModel = registrationViewModel2.stateHolder;
            LiveValue liveValue = registrationViewModel.selectedItem;
            RegistrationResponse registrationResponse = registrationViewModel.response;
            Object value;
            // With no response yet, selectedItem is set to null rather than left unchanged.
            if (registrationResponse == null) {
              value = null;
            } else {
              value = registrationResponse.toAddToCalendarEventItem();
            } 
            liveValue.setValue(value);
          } 
        } 
      } else {
        boolean bool;
        RegistrationViewModel2 registrationViewModel2 = this.viewModel;
        if (registrationViewModel2 == null) {
          bool = false;
        } else {
          bool = true;
        } 
        if (bool) {
          // Builds a NewInput and records in stateHolder.editing whether it is an EditInput before
          // the use case runs, so the flag matches the request being sent.
          RegistrationInput.NewInput newInput = new RegistrationInput.NewInput(null, null, 3);
          registrationViewModel2.stateHolder.editing = (Object)newInput instanceof RegistrationInput.EditInput;
          // Runs in the view model's lifecycle scope, and the result goes to DraftResultCallback.
          registrationViewModel2.registrationUseCase.execute(LifecycleScopes.scopeOf(registrationViewModel2), newInput, new DraftResultCallback(registrationViewModel2));
        } 
      } 
    } else {
      boolean bool;
      RegistrationViewModel2 registrationViewModel2 = this.viewModel;
      if (registrationViewModel2 == null) {
        bool = false;
      } else {
        bool = true;
      } 
      if (bool) {
        RegistrationViewModel registrationViewModel = registrationViewModel2.stateHolder;
        LiveValue liveValue = registrationViewModel.draftState;
        RegistrationResponse registrationResponse = registrationViewModel.response;
        Object value;
        // As with the calendar item, a missing response sets draftState to null.
        if (registrationResponse == null) {
          value = null;
        } else {
          value = MappersKt.toMailItem(registrationResponse);
        } 
        liveValue.setValue(value);
      } 
    } 
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public final void setViewModel(RegistrationViewModel2 paramRegistrationViewModel2) {
    this.viewModel = paramRegistrationViewModel2;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Property id 6, matching setVariable.
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final boolean g0(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (6 == paramInt) {
      setViewModel((RegistrationViewModel2)paramObject);
      return true;
    } 
    return false;
  }
}
