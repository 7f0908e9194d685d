/*
 * Base for the app's fragments: onCreateView hands off to an overridable createView, and
 * onViewCreated builds the view model with createViewModel before calling setupViews, so
 * setupViews and later code can read getViewModel. Subclasses supply the layout id, the view model
 * and the view setup, and onDestroyView empties the view cache.
 */
package app.pagination2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import app.loading.LoadingViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class BaseFragment<V extends LoadingViewModel> extends Fragment {

    public V viewModel;

    public LinkedHashMap viewCache;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void setupViews();

    public abstract V createViewModel();

    public final V getViewModel() {
        V viewModel = this.viewModel;
        if (viewModel != null) return viewModel;
        // The helper always throws, so this line is never reached; it only gives the method an
        // exit that Java accepts.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container: the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // createViewModel is called again each time a view is created, before setupViews runs.
        final V viewModel = createViewModel();
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    public BaseFragment() {
        this.viewCache = new LinkedHashMap();
    }

    public void clearCache() {
         viewCache.clear();
    }
}
