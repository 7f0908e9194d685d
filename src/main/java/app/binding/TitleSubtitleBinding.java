/*
 * Fills a title and subtitle row from a RegistrationResultCallback's data list at the bound
 * position. Setting position or itemActions marks its own dirty bit and requests a rebind.
 * executeBindings then reads the entry at that index twice, once for each text, and writes both
 * through BindingAdapters.setText. The row has no click handling.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.registrationresult.RegistrationResultCallback;
import app.registrationresult.RegistrationResultViewHolder;

public final class TitleSubtitleBinding extends PositionBinding {
    /**
     * Bit 1 is position, 2 itemActions and 4 a full rebind; any of them within mask 7 rewrites
     * both texts.
     */
    public long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots found from layout tags: the root LinearLayout at 0 and the two text views at
        // 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        label.setTag(null);
        ((AppCompatTextView) subtitle).setTag(null);
        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer position = this.position;
        RegistrationResultCallback itemActions = (RegistrationResultCallback) this.itemActions;
        String title = null;
        long bindingFlags = dirtyFlags & 7L;
        String subtitleText;
        if (bindingFlags != 0L) {
            // A null position unboxes to 0, so the first entry of data is shown.
            int index = ViewDataBinding.safeUnbox(position);
            if (itemActions != null) {
                RegistrationResultViewHolder titleItem = itemActions.data.get(index);
                title = titleItem != null ? titleItem.title : null;
                RegistrationResultViewHolder subtitleItem = itemActions.data.get(index);
                subtitleText = subtitleItem != null ? subtitleItem.subtitle : null;
            } else {
                // Without itemActions both texts are set to null; a null entry at the index does
                // the same for each text.
                subtitleText = null;
            }
        } else {
            subtitleText = null;
        }
        if (bindingFlags != 0L) {
            BindingAdapters.setText(label, title);
            BindingAdapters.setText((AppCompatTextView) subtitle, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than ORing it in drops any pending bits, but mask 7 includes 4,
            // so the next pass still rewrites both texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 2 sets position and id 6 sets itemActions; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            position = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            if (6 != variableId) {
                return false;
            }
            itemActions = (RegistrationResultCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean g0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
