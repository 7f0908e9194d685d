/*
 * Paged list fragment whose view is a data-binding layout: createView inflates it and keeps the
 * binding for subclasses with the fragment as lifecycle owner, and onDestroyView nulls the binding
 * after the list teardown in the superclass. Concrete subclasses must implement clearCache, which
 * is declared abstract again here.
 */
package app.pagination2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.filial2.ZenlaviaListFragment;
import app.image.ListItem;
import app.loading.LoadingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class BindingPagedFragment<V extends LoadingViewModel, VM extends ViewDataBinding, B extends ViewDataBinding, M extends ListItem> extends PaginatedListFragment<V, B, M> {

    public B binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout comes from ZenlaviaListFragment.layoutId, so any other subclass fails here
        // with ClassCastException.
        binding = DataBindingUtil.inflate(inflater, ((ZenlaviaListFragment) this).layoutId, container, false, null);
        B binding =  this.binding;
        Intrinsics.checkNotNull(binding);
        // Lets LiveData used in the layout's binding expressions follow the fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled only after super's teardown has detached the list adapter.
        binding = null;
        clearCache();
    }

    @Override
    public abstract void clearCache();

    public BindingPagedFragment(int layoutRes) {
        super(layoutRes);
        new LinkedHashMap();
    }
}
