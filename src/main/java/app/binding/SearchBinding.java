/*
 * Binds the service search screen: an edit text whose visibility follows the store's
 * empty-visibility StateFlow, plus an included loading layout. When the model is set,
 * executeBindings registers that flow under local field 0, so each new value returns through
 * onFieldChange, sets bit 1 and leads to another pass. Text typed into the edit text reaches
 * textWatcher, which searches the store's service list. dirtyFlags uses bit 1 for a flow value, 2
 * for the model and 4 for a full refresh. Refresh, pending checks and the lifecycle owner are also
 * passed to the included layout.
 */
package app.binding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;

import newservice.NewServiceStore;
import newservice.NewServiceViewModel;

import java.util.List;

public final class SearchBinding extends SearchBindingBase {
    /**
     * Sized for four bound views; the static block records that the root, in slot 0, includes
     * layout_loading_item, bound in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray includedViewIds;
    // Runs the service search each time the entered text changes
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String value = ((TextView) SearchBinding.this.editText).getText().toString();
            final NewServiceViewModel model = SearchBinding.this.model;
            if (model != null) {
                final NewServiceStore store = model.store;
                if (store != null) {
                    // Searching needs the service list to be loaded already; if the store has none
                    // yet, typing does nothing.
                    final List services = (List) store.services.getValue();
                    if (services != null) {
                        // Each change resets the store's path and then looks up the typed value in
                        // the whole service list.
                        store.path.clear();
                        final ServiceResultNewEO result = store.findService(value, services);
                        Log.d("Logs", "searchValue = " + value + " result = " + result.getName());
                    }
                }
            }
        }
    };
    public long dirtyFlags = -1L;
    public final LoadingLayoutBinding loadingLayout;
    
    static {
        String[] array = {"layout_loading_item"};
        includedLayouts.setIncludes(0, array, new int[]{2}, new int[]{R.layout.layout_loading_item});
        includedViewIds = new SparseIntArray();
        // The RecyclerView is found by its id in slot 3 and is not kept as a field.
        includedViewIds.put(R.id.rv_items, 3);
    }
    
    public SearchBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SearchBinding.includedLayouts,
                SearchBinding.includedViewIds));
    }

    private SearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, (AppCompatEditText) mapBindings[1]);
        final RecyclerView recyclerView = (RecyclerView) mapBindings[3];
        this.editText.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.loadingLayout = (LoadingLayoutBinding) mapBindings[2];
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.loadingLayout);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NewServiceViewModel model = this.model;
        int unbox = 0;
        final long changedFlags = 0x7L & dirtyFlags;
        if (changedFlags != 0x0L) {
            NewServiceStore store;
            if (model != null) {
                store = model.store;
            } else {
                store = null;
            }
            kotlinx.coroutines.flow.StateFlow emptyVisibilityObservable;
            if (store != null) {
                emptyVisibilityObservable = store.emptyVisibilityObservable;
            } else {
                emptyVisibilityObservable = null;
            }
            // Registers local field 0 on the current flow, or drops the registration when the flow
            // is null, so a new model's flow replaces the previous one.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emptyVisibilityObservable);
            // With no model, store or flow, the value unboxes to 0, which is View.VISIBLE.
            unbox = ViewDataBinding.safeUnbox(emptyVisibilityObservable != null
                    ? (Integer) emptyVisibilityObservable.getValue() : null);
        }
        if (changedFlags != 0x0L) {
            this.editText.setVisibility(unbox);
        }
        // Mask 6 clears the text when the model changes or on a full refresh. setModel leaves
        // flags 2, and 2 & 6 = 2. A flow update alone leaves 1, and 1 & 6 = 0, so the typed text
        // survives.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, null);
        }
        // The watcher is attached only on a full refresh, after the text has been cleared in the
        // same pass.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
        }
        // Runs the included loading layout's own pending bindings within this pass.
        executeBindingsOn(this.loadingLayout);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.loadingLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final kotlinx.coroutines.flow.StateFlow emptyVisibility = (kotlinx.coroutines.flow.StateFlow) object;
                // Only fieldId 0 marks the flow dirty; returning true makes the base class
                // schedule a rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this binding.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void setModel(final NewServiceViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 6 is the model's variable id, the same id setVariable accepts.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (6 == n) {
            this.setModel((NewServiceViewModel) o);
            return true;
        }
        return false;
    }
}
