/*
 * Binds one branch row to a card. The entry read from the adapter's zenlavia at the selected
 * position supplies three things: an address for titleText, which is hidden when the address is
 * empty; a name for trailingText; and a selected flag that shows the indicator. setVariable stores
 * selection and item and marks dirty bits 1 and 4, invalidateAll marks bit 8, and executeBindings
 * reads and clears the bits under the lock before touching any view. A card click hands the
 * current selection to the adapter's onItemClick.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.util.CardViewProject;

import app.zenlavia.ZenlaviaAdapter;
import bindingcallback.ClickListener;

public final class FilialItemBinding extends ItemOptionBinding implements ClickListener.Callback {
    public final CardViewProject cardView;
    public final ClickListener clickCallback;
    /**
     * Bits: 1 is selection changed, 4 is item changed and 8 is a full rebind; each setter ORs its
     * bit under the lock and executeBindings swaps the whole value to zero.
     */
    public long dirtyFlags;

    public FilialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects four views: slot 0 is the card, slot 3 the indicator image, and
        // slots 1 and 2 the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private FilialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatImageView) objects[3], (AppCompatTextView) objects[2], (AppCompatTextView) objects[1]);
        // -1 marks everything dirty until invalidateAll below narrows it to the full-rebind bit 8.
        this.dirtyFlags = -1L;
        ((AppCompatImageView) indicator).setTag(null);
        this.cardView = (CardViewProject) objects[0];
        this.cardView.setTag(null);
        titleText.setTag(null);
        ((AppCompatTextView) trailingText).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is the only callback id created in this class, so onCallbackClick can ignore its
        // argument.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Each field is read by looking up the entry at selection in zenlavia. A null entry leaves its
     * name, address and selected state null.
     */
    @Override
    public final void executeBindings() {
        int i;
        String str;
        boolean z;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num = this.selection;
        ZenlaviaAdapter zenlaviaAdapter = (ZenlaviaAdapter) this.item;
        Boolean bool = null;
        String str2 = null;
        int i2 = 0;
        // 13 is 1|4|8, so a change of selection, a change of item or a full rebind recomputes
        // every view value at once.
        if (((j & 13) != 0)) {
            // A null selection unboxes to 0, so get(0) is read in that case.
            int j0 = ViewDataBinding.safeUnbox(num);
            if (zenlaviaAdapter != null) {
                ZenlaviaResult zenlaviaResult = zenlaviaAdapter.zenlavia.get(j0);
                String address;
                if (zenlaviaResult != null) {
                    address = zenlaviaResult.getAddress();
                } else {
                    address = null;
                }
                if ((address != null) && address.length() != 0) {
                    z = false;
                } else {
                    z = true;
                }
                // 8 is View.GONE. A null or empty address sets z true and hides titleText; any
                // non-empty address leaves i at 0 (VISIBLE).
                i = z ? 8 : 0;
                ZenlaviaResult zenlaviaResult2 = zenlaviaAdapter.zenlavia.get(j0);
                if (zenlaviaResult2 != null) {
                    bool = Boolean.valueOf(zenlaviaResult2.getSelected());
                } else {
                    bool = null;
                }
                ZenlaviaResult zenlaviaResult3 = zenlaviaAdapter.zenlavia.get(j0);
                if (zenlaviaResult3 != null) {
                    str = zenlaviaResult3.getName();
                } else {
                    str = null;
                }
                ZenlaviaResult zenlaviaResult4 = zenlaviaAdapter.zenlavia.get(j0);
                if (zenlaviaResult4 != null) {
                    str2 = zenlaviaResult4.getAddress();
                }
            } else {
                // Without an adapter the title stays visible with null text, and because bool
                // stays null the indicator is hidden below.
                i = 0;
                str = null;
            }
            boolean k0 = ViewDataBinding.safeUnbox(bool);
            if ((j & 13) != 0) {
                if (k0) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            // The indicator is shown only when the entry is selected; a null selected state
            // unboxes to false and gives 8, which hides it.
            if (!k0) {
                i2 = 8;
            }
        } else {
            i = 0;
            str = null;
        }
        if ((j & 13) != 0) {
            ((AppCompatImageView) this.indicator).setVisibility(i2);
            // titleText receives the address (str2) and trailingText receives the name (str).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, str2);
            titleText.setVisibility(i);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatTextView) trailingText, str);
        }
        // The click listener is attached only on a full rebind, because it does not depend on
        // selection or item.
        if ((j & 8) != 0) {
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    /**
     * The possibly null selection is passed on as is; a click before any adapter is set does
     * nothing.
     */
    @Override
    public final void onCallbackClick(int n) {
        Integer num = this.selection;
        ZenlaviaAdapter zenlaviaAdapter = (ZenlaviaAdapter) this.item;
        if ((zenlaviaAdapter != null)) {
            zenlaviaAdapter.onItemClick(num);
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
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (2 == i) {
            this.selection = (Integer) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            this.requestRebind();
        } else if (5 == i) {
            this.trailingView = (View) obj;
        } else if (6 != i) {
            return false;
        } else {
            this.item = (ZenlaviaAdapter) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
