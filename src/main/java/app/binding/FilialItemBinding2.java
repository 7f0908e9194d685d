/*
 * Binds one row of a branch list to a card. Given a position and a FilialList, executeBindings
 * reads the item at that position and fills the icon, the text views and the subtitle visibility.
 * A click on the card hands the position back to the list's select. Setters record what changed as
 * bits in dirtyFlags: 1 for the position, 2 for the list and 8 for a full refresh, then ask for a
 * rebind. executeBindings takes and clears those bits under the lock, so a change that arrives
 * during a pass leads to another pass.
 */
package app.binding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.filial3.FilialItem;
import app.filial3.FilialList;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.util.CardViewProject;

import ui.binding2.SelectionState;

public final class FilialItemBinding2 extends InfoRowBinding implements ClickListener.Callback {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * pass runs.
     */
    public long dirtyFlags = -1;
    public final CardViewProject cardView;
    /**
     * Created with source id 1, so clicks on the card arrive in onClick with that id.
     */
    public final ClickListener clickListener;
    
    public FilialItemBinding2(final DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the five bound views of the inflated layout into an array, indexed
        // by binding slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FilialItemBinding2(final DataBindingComponent bindingComponent, View root, Object[] objarr) {
        super(bindingComponent, root, (AppCompatImageView) objarr[1], (AppCompatTextView) objarr[3],
                (AppCompatTextView) objarr[4], (AppCompatTextView) objarr[2]);
        // Clears the binding tags that mapBindings used to locate the views, now that they are
        // found.
        this.icon.setTag(null);
        CardViewProject cardViewX = (CardViewProject) objarr[0];
        this.cardView = cardViewX;
        cardViewX.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        // Registers this binding on the root view, so it can later be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer state = this.state;
        FilialList itemModel = this.itemModel;
        String address = null;
        Double distance = null;
        int iconVisibility = 0;
        int subtitleTextVisibility;
        String title;
        String textFromResources;
        // Mask 11 covers bits 1, 2 and 8, so a new position, a new list or a full refresh
        // recomputes the row. For example, after only setVariable(2, …) the flags are 1, and 1 &
        // 11 = 1.
        long changedFlags = dirtyFlagsLocal & 11;
        if (changedFlags != 0) {
            // A null position unboxes to 0, so the first item is read.
            int position = ViewDataBinding.safeUnbox(state);
            if (itemModel != null) {
                FilialItem item = itemModel.items.get(position);
                GeoPoint userLocation = item != null ? item.userLocation : null;
                // The icon starts hidden and is shown only for the user's own branch. The subtitle
                // shows only when the item has a user location.
                iconVisibility = View.GONE;
                subtitleTextVisibility = userLocation != null ? View.VISIBLE : View.GONE;
                
                FilialItem item0 = itemModel.items.get(position);
                if (item0 != null && item0.isUserFilial) {
                    iconVisibility = View.VISIBLE;
                }
                
                FilialItem item1 = itemModel.items.get(position);
                distance = item1 != null ? Double.valueOf(item1.distanceKm()) : null;
                
                FilialItem item2 = itemModel.items.get(position);
                title = item2 != null ? item2.title : null;
                
                FilialItem item3 = itemModel.items.get(position);
                if (item3 != null) {
                    address = item3.address;
                }
            } else {
                title = null;
                subtitleTextVisibility = 0;
                iconVisibility = 0;
            }
            // The distance is formatted through a string resource and is passed as null when the
            // item is missing.
            String formatString = this.subtitleText.getResources().getString(R.string.item_zenlavia_distance);
            textFromResources = String.format(formatString, distance);
        } else {
            textFromResources = null;
            title = null;
            subtitleTextVisibility = 0;
        }
        
        if (changedFlags != 0) {
            this.icon.setVisibility(iconVisibility);
            // The item's address goes to titleText and its title to badgeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, textFromResources);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, title);
        }
        // Only invalidateAll sets bit 8, so the click listener is attached after construction or a
        // full refresh, not on each data change.
        if ((dirtyFlagsLocal & 8) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variable, Object object) {
        // Id 2 carries the position and id 6 the list. Id 1 is accepted as a Context. Any other id
        // returns false, telling the caller the variable was not consumed.
        if (2 == variable) {
            this.state = (Integer) object;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (6 == variable) {
            this.itemModel = (FilialList) object;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else if (1 == variable) {
            Context context = (Context) object;
        } else {
            return false;
        }
        return true;
    }
    
    @Override
    public final void onClick(int i) {
        Integer num = this.state;
        SelectionState selectionState = this.itemModel;
        // The list also serves as the SelectionState; with no list set, the click does nothing.
        if ((selectionState != null ? 1 : 0) != 0) {
            selectionState.select(num);
        }
    }
}
