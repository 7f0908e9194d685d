/*
 * Data binding for a layout with a scrolling root, a title, a description and an answer list. It
 * declares no variables, so its only work is keeping and clearing a pending-rebind flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class QuizAnswersBinding extends ListScreenBinding {

    /**
     * Maps the resource ids of the title, description and answer list to slots 1 to 3 of the
     * bindings array; slot 0 holds the scroll view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_title, 1);
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_description, 2);
        sViewsWithIds.put(com.sc.mfckomi.R.id.rv_answers, 3);
    }


    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public QuizAnswersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are requested: the scroll view at 0 and the three mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private QuizAnswersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((NestedScrollView) bindings[0]), ((RecyclerView) bindings[3]), ((AppCompatTextView) bindings[2]), ((AppCompatTextView) bindings[1]));

        this.scrollView.setTag(null);
        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables are bound, so rebinding only clears the flag that hasPendingBindings
            // reads.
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
