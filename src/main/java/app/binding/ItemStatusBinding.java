/*
 * Binds one key of a digit pad to its row layout, using the position derived from selection within
 * a DigitPad. Every key takes its title from the pad's item at that position. Position 11 also
 * shows a clear icon, and position 9 shows a biometric icon only when biometrics are both
 * available and enabled; both positions hide trailingView. m0 stores the variables and marks dirty
 * bits, which Z reads and clears under the lock before updating views. A tap on the root forwards
 * the selection to the pad's select.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sc.mfckomi.R;

import bindingcallback.ClickListener;
import keypad.DigitItem;
import keypad.DigitPad;
import ui.binding2.SelectionState;

public final class ItemStatusBinding extends ItemOptionBinding implements ClickListener.Callback {
    public final ConstraintLayout rootLayout;
    public final ClickListener clickCallback;
    /**
     * Bits: 1 is selection changed, 4 is item changed and 8 is a full rebind; mask 13 in Z covers
     * all three.
     */
    public long dirtyFlags;

    public ItemStatusBinding(androidx.databinding.d_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.f0(bindingComponent, view, 4, null, null));
    }

    private ItemStatusBinding(androidx.databinding.d_2 bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatImageView) objects[2], (AppCompatTextView) objects[3], (View) objects[1]);
        // -1 marks everything dirty until d0 narrows it to bit 8.
        this.dirtyFlags = -1L;
        ((AppCompatImageView) indicator).setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        titleText.setTag(null);
        trailingView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        d0();
    }

    @Override
    public final void Z() {
        String str;
        boolean z;
        int i;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer num2 = this.selection;
        DigitPad digitPad = (DigitPad) this.item;
        int imageRes = 0;
        if (((j & 13) != 0)) {
            int j0 = ViewDataBinding.j0(num2);
            boolean z2;
            Integer num;
            if (digitPad != null) {
                // Position 11 gets ic_pin_clear. Position 9 gets ic_biometric only when biometrics
                // are available and enabled, and otherwise no icon. All other positions get no
                // icon.
                if (j0 != 9) {
                    if (j0 == 11) {
                        num = R.drawable.ic_pin_clear;
                    } else {
                        num = null;
                    }
                } else if (digitPad.userSettings.isBiometricAvailable() && digitPad.userSettings.isBiometricEnabled()) {
                    num = R.drawable.ic_biometric;
                } else {
                    num = null;
                }
                z2 = true;
                // Keys are clickable except position 9 without usable biometrics. For example, 9
                // with biometrics disabled gives z false, while 11 or 5 gives true.
                z = j0 != 9 || digitPad.userSettings.isBiometricAvailable() && digitPad.userSettings.isBiometricEnabled();
                // At 9 and 11 z2 is false, so i becomes 4 (INVISIBLE) and trailingView keeps its
                // space while hidden; at 5, i stays 0 and it is shown.
                if (((j0 == 9) || (j0 == 11))) {
                    z2 = false;
                }
                // A null item at this position leaves the title null.
                DigitItem digitItem = digitPad.items.get(j0);
                str = digitItem != null ? digitItem.title : null;
            } else {
                // Without a pad the key is not clickable, has no title and leaves trailingView
                // invisible.
                z = false;
                str = null;
                z2 = false;
                num = null;
            }
            if ((j & 13) != 0) {
                if (z2) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            imageRes = ViewDataBinding.j0(num);
            if (z2) {
                i = 0;
            } else {
                i = 4;
            }
        } else {
            str = null;
            z = false;
            i = 0;
        }
        if ((j & 13) != 0) {
            ((AppCompatImageView) this.indicator).setImageResource(imageRes);
            ConstraintLayout constraintLayout = this.rootLayout;
            // setOnClickListener makes a view clickable, so setClickable(z) must come after it for
            // position 9 without biometrics to stay unclickable.
            constraintLayout.setOnClickListener(this.clickCallback);
            constraintLayout.setClickable(z);
            v0.d_2.a(titleText, str);
            trailingView.setVisibility(i);
        }
    }

    /**
     * DigitPad is used through its SelectionState type; the ignored argument reflects the single
     * callback id 1.
     */
    @Override
    public final void onCallbackClick(int n) {
        Integer num = this.selection;
        SelectionState selectionState = (DigitPad) this.item;
        if ((selectionState != null)) {
            selectionState.select(num);
        }
    }

    /**
     * Returns true while any dirty bit is set.
     */
    @Override
    public final boolean c0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets only bit 8, which matches mask 13 in Z, so the next pass rebinds everything.
     */
    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.i0();
    }

    /**
     * Ids 2 and 6 store selection or item, mark bit 1 or 4 and rebind. Id 5 only stores
     * trailingText. Any other id returns false.
     */
    @Override
    public final boolean m0(int i, Object obj) {
        if (2 == i) {
            this.selection = (Integer) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            D(2);
            this.i0();
        } else if (5 == i) {
            this.trailingText = (View) obj;
        } else if (6 != i) {
            return false;
        } else {
            this.item = (DigitPad) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            D(6);
            this.i0();
        }
        return true;
    }

    /**
     * Returns false, because this class observes no fields.
     */
    @Override
    public final boolean g0(int i, int i2, Object obj) {
        return false;
    }
}
