package app.pagination2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import app.loading.LoadingViewModel;
import ee.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Subclasses supply the layout, the view model and the view setup. A new view model is created
 * each time onViewCreated runs.
 */
public abstract class BaseFragment<V extends LoadingViewModel> extends Fragment {

    public V viewModel;

    public LinkedHashMap viewCache;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void setupViews();

    public abstract V createViewModel();

    /**
     * Fails if called before onViewCreated has assigned viewModel.
     */
    public final V getViewModel() {
        V viewModel = this.viewModel;
        if (viewModel != null) return viewModel;
        Intrinsics.l("viewModel");
        throw null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e(inflater, "inflater");
        // With attachToRoot false, the inflated view is returned without being added to container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View q0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        final V viewModel = createViewModel();
        Intrinsics.e(viewModel, "<set-?>");
        // Must be assigned before setupViews, so setup code can call getViewModel.
        this.viewModel = viewModel;
        setupViews();
    }

    @Override
    public void s0() {
        this.V = true;
        clearCache();
    }

    public BaseFragment() {
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Subclasses override this, and the override replaces clearing viewCache.
     */
    public void clearCache() {
         viewCache.clear();
    }
}
