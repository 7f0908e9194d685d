/*
 * Binds the PIN keyboard screen, where the only live binding is a click listener on the title
 * text. Tapping the title goes through mCallback4 to onClick. If a PinContext is bound, onClick
 * sets its pin mode to 1 and runs the settings use case with TRUE in the view model's scope,
 * passing a LogoutCallback to receive the result. The container, indicators, keyboard list and two
 * further text views are looked up and cast but not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.authpin.flow.LogoutCallback;
import app.authpin.flow.PinContext;
import kotlinx.coroutines.CoroutineScope;
import app.usecase.coroutine.CoroutineUseCase;
import callback.ClickListener;
import com.sc.mfckomi.R;
import lifecycle.LifecycleScopes;

public final class KeyboardScreenBinding extends AnimatedTextBinding implements ClickListener.Callback {
  /**
   * Maps view ids to slots 3 to 7 of the eight-slot array; slots 0 to 2 are the root ScrollView,
   * the ViewAnimator and the title.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Dirty bits: 1 for the view model, 2 for a full invalidation.
   */
  public long mDirtyFlags = -1L;

  public final ClickListener mCallback4;

  static {
    sViewsWithIds.put(R.id.cl_container, 3);
    sViewsWithIds.put(R.id.ll_indicators, 4);
    sViewsWithIds.put(R.id.rv_keyboard, 5);
    sViewsWithIds.put(R.id.tv_auth_esia_info, 6);
    sViewsWithIds.put(R.id.tv_version, 7);
  }

  public KeyboardScreenBinding(DataBindingComponent paramDataBindingComponent, View paramView5) {
    this(paramDataBindingComponent, paramView5, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView5, 8, null, sViewsWithIds));
  }

  private KeyboardScreenBinding(DataBindingComponent paramDataBindingComponent, View paramView5, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView5, (AppCompatTextView)paramArrayOfObject[2], (ViewAnimator)paramArrayOfObject[1]);
    // Only type-checked here; these views are not bound.
    ConstraintLayout container = (ConstraintLayout)paramArrayOfObject[3];
    LinearLayout indicators = (LinearLayout)paramArrayOfObject[4];
    RecyclerView keyboardList = (RecyclerView)paramArrayOfObject[5];
    AppCompatTextView esiaInfoText = (AppCompatTextView)paramArrayOfObject[6];
    AppCompatTextView versionText = (AppCompatTextView)paramArrayOfObject[7];
    this.titleText.setTag(null);
    ((ScrollView)paramArrayOfObject[0]).setTag(null);
    this.animatedView.setTag(null);
    paramView5.setTag(R.id.dataBinding, this);
    this.mCallback4 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Only bit 2 attaches the listener, so a view-model change alone does no view work; onClick
    // reads viewModel at the moment of the tap.
    if ((0x2L & l) != 0L)
      this.titleText.setOnClickListener(this.mCallback4); 
  }

  @Override
  public final void onClick(int paramInt) {
    boolean bool;
    PinContext pinContext = this.viewModel;
    if (pinContext == null) {
      bool = false;
    } else {
      bool = true;
    } 
    if (!bool)
      return; 
    // The mode is set before the use case is started, so it already holds 1 by the time the
    // callback can run.
    pinContext.pinState.mode.setValue(1);
    CoroutineUseCase coroutineUseCase = pinContext.settingsRepo;
    CoroutineScope eventLoopScope = LifecycleScopes.viewModelScope(pinContext);
    LogoutCallback logoutCallback = new LogoutCallback(pinContext);
    coroutineUseCase.execute(eventLoopScope, Boolean.TRUE, logoutCallback);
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
  public final void setViewModel(PinContext paramPinContext) {
    this.viewModel = paramPinContext;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Property id 6 is the same id setVariable accepts for the view model.
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Ids other than 6 return false, telling the caller this layout has no such variable.
    if (6 == paramInt) {
      setViewModel((PinContext)paramObject);
      return true;
    } 
    return false;
  }
}
