/*
 * Binds one time-slot row of the time picker. From the position and the TimeSlotAdapter,
 * executeBindings reads the TimeState at that position. It picks the label colour, decides whether
 * the row can be clicked, and shows the slot's time using TimeSlotAdapter.timeFormat. A click
 * hands the position to the adapter's select. Bits in dirtyFlags mark a new position (1), a new
 * adapter (2) or a full refresh (4), and any of them redoes the whole row.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.registration.TimeAccess;
import com.sc.mfclocal.model.entity.registration.TimeState;

import app.callback.ClickListener;
import app.timepicker.TimeSlotAdapter;

import java.text.DateFormat;
import java.util.Date;

public final class TimeSlotBinding extends PositionBinding implements ClickListener.Callback {
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;
    
    public TimeSlotBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TimeSlotBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slot 0, the row's FrameLayout, is stored as the divider and slot 1 as the label, using
        // the PositionBinding constructor that takes a View first.
        super(bindingComponent, root, (FrameLayout) mapBindings[0], (AppCompatTextView) mapBindings[1]);
        ((FrameLayout) this.divider).setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Integer position = this.position;
        final TimeSlotAdapter itemActions = (TimeSlotAdapter) this.itemActions;
        Date time = null;
        String format = null;
        int colorRes = 0;
        int clickable = 0;
        int textColor;
        // Mask 7 covers all three bits, so a new position alone (flags 1) rebinds colour, text,
        // clickability and listener together.
        final long changedFlags = dirtyFlags & 0x7L;
        if (changedFlags != 0x0L) {
            final int unbox = ViewDataBinding.safeUnbox(position);
            if (itemActions != null) {
                final TimeState timeState = itemActions.items.get(unbox);
                // A selected slot is drawn in the accent colour. If the adapter's selectedPosition
                // is still negative, this position is recorded there. For example, with
                // selectedPosition -1, binding a selected slot at position 3 sets it to 3, and a
                // later selected slot at 5 leaves it at 3.
                if (timeState != null && timeState.getSelected()) {
                    if (itemActions.selectedPosition < 0) {
                        itemActions.selectedPosition = unbox;
                    }
                    colorRes = R.color.colorAccent;
                } else {
                    final TimeState timeState2 = itemActions.items.get(unbox);
                    TimeAccess timeAccess2;
                    if (timeState2 != null) {
                        timeAccess2 = timeState2.getAccess();
                    } else {
                        timeAccess2 = null;
                    }
                    // Unselected slots are coloured by access: OPEN gets colorAnth, and any other
                    // access or a missing state gets disabled_button.
                    if (timeAccess2 == TimeAccess.OPEN) {
                        colorRes = R.color.colorAnth;
                    } else {
                        colorRes = R.color.disabled_button;
                    }
                }
                final TimeState timeState3 = itemActions.items.get(unbox);
                TimeAccess timeAccess3;
                if (timeState3 != null) {
                    timeAccess3 = timeState3.getAccess();
                } else {
                    timeAccess3 = null;
                }
                // Only OPEN slots become clickable, whether or not they are selected.
                if (timeAccess3 == TimeAccess.OPEN) {
                    clickable = 1;
                }
                final DateFormat timeFormat = TimeSlotAdapter.timeFormat;
                final TimeState timeState4 = itemActions.items.get(unbox);
                if (timeState4 != null) {
                    time = timeState4.getTime();
                }
                format = timeFormat.format(time);
            }
            // The colour resource is resolved against the root view's context.
            textColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            textColor = 0;
        }
        if (changedFlags != 0x0L) {
            final View divider = (FrameLayout) this.divider;
            // setOnClickListener makes a view clickable, so setClickable must come after it for
            // non-OPEN slots to stay unclickable.
            divider.setOnClickListener(this.clickListener);
            divider.setClickable(clickable != 0);
            this.label.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, format);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final void onClick(int n) {
        final Integer position = this.position;
        final TimeSlotAdapter itemActions = (TimeSlotAdapter) this.itemActions;
        // n is reused as a flag: the position is passed to select only when an adapter is set.
        if (itemActions != null) {
            n = 1;
        }
        else {
            n = 0;
        }
        if (n != 0) {
            itemActions.select(position);
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Id 2 is the position and id 6 the adapter; any other id returns false.
        if (2 == n) {
            this.position = (Integer) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            if (6 != n) {
                return false;
            }
            this.itemActions = (TimeSlotAdapter) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        return true;
    }
}
