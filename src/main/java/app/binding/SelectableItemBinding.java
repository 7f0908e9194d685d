/*
 * Binds one row of a SelectableServiceAdapter list. Once the position and adapter are set,
 * executeBindings reads the ServiceResultNewEO at that position, shows its name, and shows the
 * indicator image only when the service is selected. A card click forwards the position to the
 * adapter's onItemClick. mDirtyFlags uses bit 1 for the position, bit 4 for the adapter and bit 8
 * for a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;
import com.sc.mfclocal.util.CardViewProject;
import app.services.select.SelectableServiceAdapter;

public final class SelectableItemBinding extends ItemOptionBinding implements ClickListener.Callback {

    /**
     * Only the description view has an id entry, at slot 3; the other three slots are filled
     * without an entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_description, 3);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll call replaces the value with 8.
     */
    public long mDirtyFlags = -1L;

    public final CardViewProject card;

    public final ClickListener clickListener;

    public SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private SelectableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // The card at slot 0 is kept here; the image at slot 2 and the text views at slots 3 and 1
        // go to the base class.
        super(bindingComponent, root, ((AppCompatImageView) os[2]), ((AppCompatTextView) os[3]), ((AppCompatTextView) os[1]));

        this.indicator.setTag(null);

        CardViewProject v2 = (CardViewProject) os[0];
        this.card = v2;
        v2.setTag(null);

        this.trailingText.setTag(null);

        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer position = this.selection;
        SelectableServiceAdapter model = (SelectableServiceAdapter)this.item;

        int indicatorVisibility = 0;
        String name = null;
        Boolean itemSelected = null;
        boolean selectedBool = false;

        // bits 1 and 4: selection and item changed
        if ((dirtyFlags & 13L) != 0) {
            // Mask 13 is bits 1, 4 and 8, so a position change, an adapter change and a full
            // invalidation all recompute. A null position reads item 0.
            int pos = ViewDataBinding.safeUnbox(position);
            if (model != null) {
                ServiceResultNewEO service = model.items.get(pos);
                itemSelected = service != null ? Boolean.valueOf(service.getSelected()) : null;
                ServiceResultNewEO item = model.items.get(pos);
                name = item != null ? item.getName() : null;
            }
            // With no adapter or no service, itemSelected stays null and unboxes to false, which
            // hides the indicator.
            selectedBool = ViewDataBinding.safeUnbox(itemSelected);
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= selectedBool ? 32L : 16L;
            }
            // Example: a selected service gives VISIBLE; an unselected one gives GONE, so the
            // indicator takes no layout space.
            indicatorVisibility = selectedBool ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 13L) != 0) {
            this.indicator.setVisibility(indicatorVisibility);
            TextViewBindingAdapter.setText((AppCompatTextView) this.trailingText, name);
        }
        // Only a full invalidation attaches the click listener, which is created once in the
        // constructor.
        if ((dirtyFlags & 8L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
    }


    @Override
    public final void onClick(int index) {
        Integer position = this.selection;
        SelectableServiceAdapter model = (SelectableServiceAdapter)this.item;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            // Forwards the bound position, which may be null, to the adapter; clicks made before
            // an adapter is set do nothing.
            model.onItemClick(position);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.selection = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (5 == variableId) {
            // Id 5 stores the view in trailingView without marking anything dirty or requesting a
            // rebind.
            this.trailingView = (View) variable;
        } else if (6 == variableId) {
            this.item = (SelectableServiceAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
