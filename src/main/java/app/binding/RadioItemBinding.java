/*
 * Binds one radio-style row of an IndicatorAdapter list. The row's position and the adapter are
 * set as variables, and executeBindings reads the IndicatorItem at that position into the radio
 * button and three text views. A click on the card asks the adapter to select that position.
 * mDirtyFlags uses bit 1 for the position, bit 2 for the adapter and bit 4 for a full
 * invalidation, which also attaches the click listener.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.sc.mfclocal.util.CardView2;
import app.indicator.IndicatorAdapter;
import app.indicator.IndicatorItem;

public final class RadioItemBinding extends ItemOptionBinding implements ClickListener.Callback {

    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public final CardView2 card;

    /**
     * Wraps this binding, which implements ClickListener.Callback, with listener id 1;
     * executeBindings attaches it to the card.
     */
    public final ClickListener clickListener;

    public RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots with no id map: the card at 0, then the radio button and three text views at
        // 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // The views are mapped once and then handed to the base class.
    private RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((AppCompatRadioButton) bindings[1]), ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[4]), ((AppCompatTextView) bindings[2]));

        CardView2 v3 = (CardView2) bindings[0];
        this.card = v3;
        v3.setTag(null);

        indicator.setTag(null);
        titleText.setTag(null);
        trailingView.setTag(null);
        trailingText.setTag(null);

        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while binding
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean selectionBool = false;

        Integer selection = this.selection;
        IndicatorAdapter model = (IndicatorAdapter)this.item;

        String altTitle = null;
        Boolean itemChecked = null;
        String title = null;
        String desc = null;

        // bits 1 and 2: selection and item changed
        if ((7L & dirtyFlags) != 0) {
            // Mask 7 also includes bit 4, so a full invalidation recomputes every value too. A
            // null position unboxes to 0, so item 0 is read.
            int itemIndex = ViewDataBinding.safeUnbox(selection);
            if (model != null) {
                IndicatorItem im = model.items.get(itemIndex);
                itemChecked = im != null ? Boolean.valueOf(im.checked) : null;
                IndicatorItem t = model.items.get(itemIndex);
                desc = t != null ? t.description : null;
                IndicatorItem a3 = model.items.get(itemIndex);
                altTitle = a3 != null ? a3.altTitle : null;
                IndicatorItem a4 = model.items.get(itemIndex);
                title = a4 != null ? a4.title : null;
            }
            // With a missing item or a null adapter, itemChecked stays null and unboxes to false,
            // so the radio button is cleared.
            selectionBool = ViewDataBinding.safeUnbox(itemChecked);
        }
        // Only a full invalidation sets the card listener, because the listener object is created
        // once and never replaced.
        if ((dirtyFlags & 4L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            AppCompatRadioButton radioButton = (AppCompatRadioButton)indicator;
            // Reading the current state first skips a setChecked call when the state already
            // matches.
            if (radioButton.isChecked() != selectionBool) {
                radioButton.setChecked(selectionBool);
            }
            // The alt title goes to titleText, the description to trailingView and the title to
            // trailingText.
            TextViewBindingAdapter.setText(titleText, altTitle);
            TextViewBindingAdapter.setText((AppCompatTextView)trailingView, desc);
            TextViewBindingAdapter.setText((AppCompatTextView)trailingText, title);
        }
    }


    @Override
    public final void onClick(int position) {
        Integer selection = this.selection;
        IndicatorAdapter model = (IndicatorAdapter)this.item;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            // Passes the bound position, which may be null, straight to the adapter; without an
            // adapter the click does nothing.
            model.select(selection);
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
            mDirtyFlags = 4;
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
        } else if (6 == variableId) {
            this.item = (IndicatorAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 2L;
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
