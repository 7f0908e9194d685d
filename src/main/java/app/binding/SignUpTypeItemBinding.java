/*
 * Binds one sign-up type option. The indicator image shows only when the SignUpTypeItem at the
 * bound position is selected, the trailing text shows that item's title string resource, and
 * tapping the card calls select with the position. setVariable takes id 2 for the position, 6 for
 * the SignUpTypeSelectionState and 5 for a trailing view. The first two set dirty bits and request
 * a rebind, which executeBindings later applies. The description text is looked up by id but not
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.registration.SignUpTypeItem;
import com.sc.mfclocal.util.CardViewProject;
import ui.signup.SignUpTypeSelectionState;

public final class SignUpTypeItemBinding extends ItemOptionBinding implements ClickListener.Callback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Dirty bits: 1 for the selection, 4 for the item state, 8 for a full invalidation; bit 2 is
   * never set, and 16 or 32 are only added to a local copy in executeBindings.
   */
  public long mDirtyFlags = -1L;

  public final CardViewProject mboundView0;

  public final ClickListener mCallback1;

  static {
    sViewsWithIds.put(R.id.tv_description, 3);
  }

  public SignUpTypeItemBinding(DataBindingComponent paramDataBindingComponent, View paramView4) {
    this(paramDataBindingComponent, paramView4, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView4, 4, null, sViewsWithIds));
  }

  private SignUpTypeItemBinding(DataBindingComponent paramDataBindingComponent, View paramView4, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView4, (AppCompatImageView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[1]);
    ((AppCompatImageView)this.indicator).setTag(null);
    this.mboundView0 = (CardViewProject)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    ((AppCompatTextView)this.trailingText).setTag(null);
    paramView4.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Integer selection = this.selection;
    SignUpTypeSelectionState selectionState = (SignUpTypeSelectionState)this.item;
    int visibility = 0;
    // 0xD covers bits 1, 4 and 8; for example, after setVariable(6, state) l = 4, so the row
    // reloads visibility and title for the current selection.
    long changed = l & 0xDL;
    int titleId;
    if (changed != 0L) {
      // A null selection unboxes to 0, so the first item is used.
      int index = ViewDataBinding.safeUnbox(selection);
      Boolean selected = null;
      Integer titleIdValue;
      if (selectionState != null) {
        SignUpTypeItem signUpTypeItem = selectionState.items.get(index);
        selected = (signUpTypeItem != null) ? Boolean.valueOf(signUpTypeItem.getSelected()) : null;
        SignUpTypeItem signUpTypeItem1 = selectionState.items.get(index);
        titleIdValue = (signUpTypeItem1 != null) ? Integer.valueOf(signUpTypeItem1.getTitleId()) : null;
      } else {
        titleIdValue = null;
      } 
      boolean isSelected = ViewDataBinding.safeUnbox(selected);
      // A missing item or state gives a title id of 0 and hides the indicator, since a null
      // selected unboxes to false.
      titleId = ViewDataBinding.safeUnbox(titleIdValue);
      if (changed != 0L)
        l |= isSelected ? 32L : 16L; 
      if (!isSelected)
        visibility = 8; 
    } else {
      titleId = 0;
    } 
    // setText with an int treats titleId as a string resource id.
    if ((l & 0xDL) != 0L) {
      ((AppCompatImageView)this.indicator).setVisibility(visibility);
      ((AppCompatTextView)this.trailingText).setText(titleId);
    } 
    // Only a full invalidation reattaches the click listener; onClick reads selection and item at
    // tap time.
    if ((l & 0x8L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback1); 
  }

  @Override
  public final void onClick(int paramInt) {
    Integer selection = this.selection;
    SignUpTypeSelectionState selectionState = (SignUpTypeSelectionState)this.item;
    if (selectionState != null)
      selectionState.select(selection); 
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
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (2 == paramInt) {
      this.selection = (Integer)paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      notifyPropertyChanged(2);
      requestRebind();
    } else if (5 == paramInt) {
      // The trailing view is stored without a dirty bit or a rebind, so setting it alone changes
      // nothing on screen until another rebind.
      this.trailingView = (View)paramObject;
    } else {
      if (6 != paramInt)
        return false; 
      this.item = (SignUpTypeSelectionState)paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      notifyPropertyChanged(6);
      requestRebind();
    } 
    return true;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
}
