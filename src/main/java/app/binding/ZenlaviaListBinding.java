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

/**
 * Branch search list with the included loading layout at index 2 and the list at index 3. Bits are
 * 1 loadingState changed, 2 new view model and 4 initial pass, so 7 covers all three.
 */
public final class ZenlaviaListBinding extends SearchInputBinding {
    public static final ViewDataBinding.c_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final LoadingLayoutBinding loadingItemBinding;
    public long dirtyFlags;
    /**
     * Searches on each text change. If no zenlavia are loaded yet (list is null), nothing happens;
     * otherwise foundZenlavia is cleared before findFilial runs.
     */
    public androidx.databinding.f_2 textCallback = new androidx.databinding.f_2() {
        @Override
        public final void a() {
            String value = ((TextView) ZenlaviaListBinding.this.searchEdit).getText().toString();
            SearchViewModel searchViewModel = ZenlaviaListBinding.this.viewModel;
            if ((searchViewModel != null)) {
                FilialSearch filialSearch = searchViewModel.search;
                if ((filialSearch != null)) {
                    ee.i_2.e(value, "value");
                    List list = (List) filialSearch.zenlaviaValue.getValue();
                    if (list != null) {
                        filialSearch.foundZenlavia.clear();
                        ZenlaviaResult findFilial = filialSearch.findFilial(value, list);
                        Log.d("Logs", ab.a_2.k("searchValue = ", value, " result = ").append(findFilial.getName()).toString());
                    }
                }
            }
        }
    };

    static {
        String[] strArr = {"layout_loading_item"};
        INCLUDES = new ViewDataBinding.c_2(4);
        INCLUDES.a(0, new int[]{2}, strArr, new int[]{R.layout.layout_loading_item});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_items, 3);
    }

    public ZenlaviaListBinding(androidx.databinding.d_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.f0(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    private ZenlaviaListBinding(androidx.databinding.d_2 bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (AppCompatEditText) objects[1]);
        RecyclerView recyclerView = (RecyclerView) objects[3];
        this.dirtyFlags = -1L;
        this.searchEdit.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.loadingItemBinding = (LoadingLayoutBinding) objects[2];
        LoadingLayoutBinding loadingLayoutBinding = this.loadingItemBinding;
        if ((loadingLayoutBinding != null)) {
            loadingLayoutBinding.e0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        d0();
    }

    @Override
    public final void Z() {
        long j;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchViewModel searchViewModel = this.viewModel;
        if (((j & 7) != 0)) {
            FilialSearch filialSearch = searchViewModel != null ? searchViewModel.search : null;
            oe.n_2 liveData = filialSearch != null ? filialSearch.loadingState : null;
            androidx.databinding.j_2.a(this, 0, liveData);
            Integer num;
            if (liveData != null) {
                num = (Integer) liveData.getValue();
            } else {
                num = null;
            }
            i = ViewDataBinding.j0(num);
        } else {
            i = 0;
        }
        // The loadingState value is used directly as the search field's visibility, so it has to
        // be View.VISIBLE, INVISIBLE or GONE.
        if ((j & 7) != 0) {
            this.searchEdit.setVisibility(i);
        }
        // 6 = 4+2, so the search text is cleared on the first pass and whenever the view model
        // changes.
        if ((j & 6) != 0) {
            v0.d_2.a(this.searchEdit, null);
        }
        // The text callback is attached only once, because it reads viewModel when it fires.
        if ((j & 4) != 0) {
            v0.d_2.b(this.searchEdit, this.textCallback);
        }
        this.loadingItemBinding.a0();
    }

    /**
     * Pending work in the included loading binding also counts as pending for this one.
     */
    @Override
    public final boolean c0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingItemBinding.c0()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the included loading binding too, so both start with a full pass.
     */
    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.loadingItemBinding.d0();
        this.i0();
    }

    @Override
    public final boolean g0(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        oe.r_2 immutableLiveData = (oe.r_2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the same argument to the included binding so both are handled alike.
     */
    @Override
    public final void l0(androidx.lifecycle.q qVar) {
        super.l0(qVar);
        this.loadingItemBinding.l0(qVar);
    }

    /**
     * Always notifies id 6 and sets bit 2, even when the same view model is set again.
     */
    @Override
    public final void setViewModel(SearchViewModel searchViewModel2) {
        this.viewModel = searchViewModel2;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        D(6);
        i0();
    }

    @Override
    public final boolean m0(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        setViewModel((SearchViewModel) obj);
        return true;
    }
}
