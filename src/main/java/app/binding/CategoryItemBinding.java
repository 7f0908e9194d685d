/*
 * Binds one service-list row. The label shows the title of the ServiceItem at the bound position,
 * the divider image is hidden when that item's showEpguImage is false, and tapping the card calls
 * select with the position. Variables arrive through setVariable (id 2 for the position, 6 for the
 * ServiceItemList), and each sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears those bits and updates only the views they touch. The click goes through mCallback1,
 * whose id 1 comes back to onClick.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.service.model.ServiceItem;
import app.service.model.ServiceItemList;
import callback.ClickListener;
import com.sc.mfckomi.R;
import com.sc.mfclocal.util.CardViewProject;
import ui.binding2.SelectionState;

public final class CategoryItemBinding extends PositionBinding implements ClickListener.Callback {
  /**
   * Dirty bits: 1 for the position, 2 for the item list, 4 for a full invalidation; the -1
   * starting value is replaced by invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public final CardViewProject mboundView0;

  public final ClickListener mCallback1;

  public CategoryItemBinding(DataBindingComponent paramDataBindingComponent, View paramView3) {
    this(paramDataBindingComponent, paramView3, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView3, 3, null, null));
  }

  private CategoryItemBinding(DataBindingComponent paramDataBindingComponent, View paramView3, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView3, (AppCompatImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[2]);
    ((AppCompatImageView)this.divider).setTag(null);
    this.mboundView0 = (CardViewProject)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    paramView3.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setVariable that arrives during binding
      // schedules another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Integer position = this.position;
    ServiceItemList serviceItemList = (ServiceItemList)this.itemActions;
    String title = null;
    int visibility = 0;
    // Any of the three bits triggers a text and visibility refresh; for example, setVariable(2, 3)
    // leaves l = 1, so changed = 1 and the row reloads item 3.
    long changed = 0x7L & l;
    if (changed != 0L) {
      // A null position unboxes to 0, so the first item is read.
      int index = ViewDataBinding.safeUnbox(position);
      if (serviceItemList != null) {
        ServiceItem serviceItem = serviceItemList.items.get(index);
        if (serviceItem != null && !serviceItem.showEpguImage)
          visibility = 8; 
        ServiceItem serviceItem1 = serviceItemList.items.get(index);
        if (serviceItem1 != null)
          title = serviceItem1.title; 
      } 
    } 
    if (changed != 0L) {
      ((AppCompatImageView)this.divider).setVisibility(visibility);
      TextViewBindingAdapter.setText(this.label, title);
    } 
    // Only a full invalidation (bit 4) reattaches the click listener; position or list changes
    // leave it in place because onClick reads the fields at tap time.
    if ((l & 0x4L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback1); 
  }

  @Override
  public final void onClick(int paramInt) {
    Integer position = this.position;
    SelectionState selectionState = (ServiceItemList)this.itemActions;
    if (selectionState != null)
      selectionState.select(position); 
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
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (2 == paramInt) {
      this.position = (Integer)paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      notifyPropertyChanged(2);
      requestRebind();
    } else {
      if (6 != paramInt)
        return false; 
      this.itemActions = (ServiceItemList)paramObject;
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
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
