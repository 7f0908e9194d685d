/*
 * Binds the loading-row layout, which has no data to show. It finds the progress bar by id and
 * registers itself on the root view; after that, each pass just clears its dirty bits. It accepts
 * and ignores the position and selection variables that list rows receive, so a shared adapter can
 * set them without error.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.mfckomi.R;

import ui.binding2.SelectionState;

public final class LoadingItemBinding extends LoadingLayoutBinding {
    /**
     * Maps the progress bar's view id to binding slot 1, so mapBindings finds it by id rather than
     * by tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;
    
    static {
        viewIds.put(R.id.pb_loader, 1);
    }
    
    public LoadingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LoadingItemBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root);
        ProgressBar progressBar = (ProgressBar) mapBindings[1];
        ((RelativeLayout) mapBindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; executeBindings has nothing to redraw and simply resets
            // the flags to 0.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            Integer position = (Integer) value;
        } else {
            // Ids other than 2 and 6 return false, reporting that the variable does not belong to
            // this layout.
            if (6 != variableId) {
                return false;
            }
            
            SelectionState selectionState = (SelectionState) value;
        }
        
        return true;
    }
}
