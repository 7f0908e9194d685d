/*
 * Adds data binding to the fragment base: createView inflates getLayoutId through DataBindingUtil,
 * keeps the binding in a public field for subclasses and returns its root, and onDestroyView drops
 * it again. The binding is set only between those two calls.
 */
package app.pagination2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.loading.LoadingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class BaseBindingFragment<V extends LoadingViewModel, B extends ViewDataBinding> extends BaseFragment<V> {

    public B binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);
        B binding =  this.binding;
        Intrinsics.checkNotNull(binding);
        binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next createView, binding is null.
        binding = null;
        clearCache();
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public LinkedHashMap bindingViewCache;

    public BaseBindingFragment() {
        this.bindingViewCache = new LinkedHashMap();
    }

    /**
     * Overrides without calling super, so only bindingViewCache is emptied here, not
     * BaseFragment's viewCache.
     */
    @Override
    public void clearCache() {
         bindingViewCache.clear();
    }
}
