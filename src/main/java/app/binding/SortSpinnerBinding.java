/*
 * Binding for a layout with a constraint-layout root and a sort spinner. It binds no values, so Z
 * only clears the dirty flag that c0 reports, and d0 sets that flag to 2 before calling i0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filial2.FilialListPresenter;

public final class SortSpinnerBinding extends PlainBinding {

    /**
     * Maps the spinner's resource id to slot 1; slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.sc.mfckomi.R.ResourceIds.spinner_sort, 1);
    }

    /**
     * All bits are set at first; the constructor's call to d0 replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public SortSpinnerBinding(androidx.databinding.d_2 bindingComponent, View root) {
        // Two slots are requested: the root and the spinner.
        this(bindingComponent, root, ViewDataBinding.f0(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The views are mapped once before the base class is set up.
    private SortSpinnerBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] os) {
        super(bindingComponent, root);

        AppCompatSpinner v = (AppCompatSpinner) os[1];

        ConstraintLayout v2 = (ConstraintLayout) os[0];
        v2.setTag(null);

        root.setTag(com.sc.mfckomi.R.ResourceIds.dataBinding, this);
        d0();
    }

    @Override
    public final void Z() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c0() {
        synchronized(this) {
            // Returns true while any dirty bit is set, whether it came from d0 or is still the
            // initial value before the first Z.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        // Returns true only for id 6, which marks the variable id as known; any other id returns
        // false.
        boolean variableSet = true;
        if (6 == variableId) {
            FilialListPresenter presenter = (FilialListPresenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
