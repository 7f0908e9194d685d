/*
 * Binds the branch search screen: an edit field whose visibility follows the search's
 * loading-state flow, plus an included loading-item layout. Text typed into the field runs
 * FilialSearch.findFilial through textCallback. setViewModel marks bit 2, an emission of the
 * loading flow in slot 0 marks bit 1 through onFieldChange, and invalidateAll marks bit 4.
 * executeBindings reads and clears these bits under the lock, applies them and then rebinds the
 * included layout, which also receives this binding's lifecycle owner.
 */
package app.binding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;

import java.util.List;

import filial.FilialSearch;
import filial.SearchViewModel;

public final class ZenlaviaListBinding extends SearchInputBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LoadingLayoutBinding loadingItemBinding;
    /**
     * Bits: 1 is a loading-state emission, 2 is a replaced view model and 4 is a full rebind.
     */
    public long dirtyFlags;
    /**
     * Searches on each text change. If no zenlavia are loaded yet (list is null), nothing happens;
     * otherwise foundZenlavia is cleared before findFilial runs.
     */
    public androidx.databinding.InverseBindingListener textCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = ((TextView) ZenlaviaListBinding.this.searchEdit).getText().toString();
            SearchViewModel searchViewModel = ZenlaviaListBinding.this.viewModel;
            if ((searchViewModel != null)) {
                FilialSearch filialSearch = searchViewModel.search;
                if ((filialSearch != null)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                    List list = (List) filialSearch.zenlaviaValue.getValue();
                    if (list != null) {
                        filialSearch.foundZenlavia.clear();
                        ZenlaviaResult findFilial = filialSearch.findFilial(value, list);
                        // Logs the query together with the returned result's name, or null when
                        // findFilial returns null.
                        Log.d("Logs", new StringBuilder("searchValue = ").append(value).append(" result = ").append(findFilial != null ? findFilial.getName() : null).toString());
                    }
                }
            }
        }
    };

    static {
        // Four binding slots: the root at 0, the edit field at 1, an included layout_loading_item
        // at 2, and rv_items at 3 through VIEW_IDS.
        String[] strArr = {"layout_loading_item"};
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, strArr, new int[]{2}, new int[]{R.layout.layout_loading_item});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_items, 3);
    }

    public ZenlaviaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ZenlaviaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatEditText) objects[1]);
        RecyclerView recyclerView = (RecyclerView) objects[3];
        // -1 marks everything dirty until invalidateAll narrows it to 4.
        this.dirtyFlags = -1L;
        this.searchEdit.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.loadingItemBinding = (LoadingLayoutBinding) objects[2];
        LoadingLayoutBinding loadingLayoutBinding = this.loadingItemBinding;
        if ((loadingLayoutBinding != null)) {
            // A contained binding routes its rebind requests through this binding.
            setContainedBinding(loadingLayoutBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel searchViewModel = this.viewModel;
        // 7 covers all three bits, so the loading state is re-read on any change.
        if (((j & 7) != 0)) {
            FilialSearch filialSearch = searchViewModel != null ? searchViewModel.search : null;
            kotlinx.coroutines.flow.StateFlow liveData = filialSearch != null ? filialSearch.loadingState : null;
            // Observes loadingState in slot 0; with no view model or search, null is passed and
            // the slot is cleared.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, liveData);
            Integer num;
            if (liveData != null) {
                num = (Integer) liveData.getValue();
            } else {
                num = null;
            }
            // The state value is used directly as a visibility: 8 (GONE) hides the field, 4
            // (INVISIBLE) hides it but keeps its space, and a null value unboxes to 0, VISIBLE.
            i = ViewDataBinding.safeUnbox(num);
        } else {
            i = 0;
        }
        if ((j & 7) != 0) {
            this.searchEdit.setVisibility(i);
        }
        if ((j & 6) != 0) {
            // 6 is 4|2, so a full rebind or a new view model writes null text into the field,
            // while a loading emission alone (bit 1) leaves the typed query in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, null);
        }
        if ((j & 4) != 0) {
            // Attached only on a full rebind; the watcher runs textCallback after each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.textCallback);
        }
        // The included loading layout is rebound after this binding's own views, on every pass.
        executeBindingsOn(this.loadingItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the include as well makes a full rebind reach both layouts.
        this.loadingItemBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow immutableLiveData = (kotlinx.coroutines.flow.StateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner qVar) {
        super.setLifecycleOwner(qVar);
        this.loadingItemBinding.setLifecycleOwner(qVar);
    }

    @Override
    public final void setViewModel(SearchViewModel searchViewModel2) {
        this.viewModel = searchViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        setViewModel((SearchViewModel) obj);
        return true;
    }
}
