package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filial2.FilialListPresenter;

/**
 * Binds a layout holding a sort spinner. No values are bound, so a pass only clears the flags.
 */
public final class SortSpinnerBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The spinner is found by id at slot 1. Slot 0 is the root layout.
        sViewsWithIds.put(com.sc.mfckomi.R.id.spinner_sort, 1);
    }

    public long mDirtyFlags = -1L;

    public SortSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout and the spinner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The views are mapped once before the base class is set up.
    private SortSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // The base takes no views, so the spinner is reachable only through the layout.
        super(bindingComponent, root);

        AppCompatSpinner v = (AppCompatSpinner) os[1];

        ConstraintLayout v2 = (ConstraintLayout) os[0];
        v2.setTag(null);

        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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

    /**
     * Bit 2 is the only flag, and only the pending check reads it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 6 is accepted but not stored. All other ids return false.
        if (6 == variableId) {
            FilialListPresenter presenter = (FilialListPresenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
