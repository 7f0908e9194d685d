/*
 * Base for list screens that load pages: setupPagination builds a PaginationAdapter on first use,
 * sets the empty-state text, attaches the adapter and an infinite-scroll listener to rv_data, and
 * starts two collectors in the view's lifecycle scope, one for the page list flow and one for the
 * adapter's selected item. The swipe-refresh view gets its colors and refresh listener in
 * setupViews but starts disabled. onDestroyView detaches and drops the adapter, so each new view
 * builds a fresh one.
 */
package app.pagination2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sc.mfckomi.R;

import app.flow.CoroutinesExtKt;
import app.image.ListItem;
import app.loading.LoadingViewModel;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.LifecycleScopes;
import kotlinx.coroutines.flow.StateFlow;
import refresh.RefreshListener;
import ui.binding2.SelectionState;

import java.util.LinkedHashMap;

public abstract class PaginatedListFragment<V extends LoadingViewModel, B extends ViewDataBinding, M extends ListItem> extends BaseFragment<V> {

    public static final int DEFAULT_PAGE = 0;

    public PaginationAdapter adapter;

    public abstract View findViewById(int viewId);
    public abstract void refreshData();

    public static void setupPagination(
            final PaginatedListFragment fragment,
            final StateFlow paginationList,
            final SelectionState adapterDataSource,
            final int listItemLayout,
            int emptyTextRes,
            final int defaultsMask) {
        // bit 8 picks the default loading item layout, bit 0x10 the default empty text
        int loadingItemLayout = (defaultsMask & 8) != 0 ? R.layout.layout_loading_item : 0;
        // With this bit set the passed emptyTextRes is overwritten, so callers may pass 0 there,
        // as the three-argument overload does with mask 0x18.
        if ((defaultsMask & 0x10) != 0) {
            emptyTextRes = R.string.empty_list_text;
        }
        Intrinsics.checkNotNullParameter(paginationList, "paginationList");
        // An existing adapter is kept, so on a later call for the same view the new data source
        // and layouts are ignored.
        if (fragment.adapter == null) {
            fragment.adapter = new PaginationAdapter(adapterDataSource, listItemLayout, loadingItemLayout);
        }
        fragment.refreshData();
        ((AppCompatTextView) fragment.findViewById(R.id.tv_data_message)).setText(fragment.getString(emptyTextRes));
        ((RecyclerView) fragment.findViewById(R.id.rv_data)).setAdapter(fragment.adapter);
        ((RecyclerView) fragment.findViewById(R.id.rv_data)).addOnScrollListener(
                new InfiniteScrollListener(fragment));
        // Both collectors run in the view lifecycle owner's scope, so this must be called once the
        // view exists; getViewLifecycleOwner throws before that, and the collectors end with the
        // view.
        CoroutinesExtKt.launchWhenStarted(
                new PaginationListFlow(paginationList, fragment),
                LifecycleScopes.getLifecycleScope(fragment.getViewLifecycleOwner()));
        PaginationAdapter adapter = fragment.adapter;
        Intrinsics.checkNotNull(adapter);
        CoroutinesExtKt.launchWhenStarted(
                new SelectionFlow(adapter.dataSource.selectedItem, fragment),
                LifecycleScopes.getLifecycleScope(fragment.getViewLifecycleOwner()));
    }

    /** The Kotlin screens' call: default loading item and, without emptyTextRes, the default empty text. */
    public final void setupPagination(StateFlow paginationList, SelectionState adapterDataSource, int listItemLayout) {
        setupPagination(this, paginationList, adapterDataSource, listItemLayout, 0, 0x18);
    }

    public final void setupPagination(StateFlow paginationList, SelectionState adapterDataSource, int listItemLayout, int emptyTextRes) {
        // Mask 8 keeps the default loading item layout but uses the given emptyTextRes unchanged.
        setupPagination(this, paginationList, adapterDataSource, listItemLayout, emptyTextRes, 8);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onRetry() {}

    public abstract void showItem(M item);

    public PaginatedListFragment(int layoutResId) {
        super();
        new LinkedHashMap();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setEnabled(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupViews() {
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setColorSchemeResources(R.color.colorAccent, R.color.colorAnth);

        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setOnRefreshListener(new RefreshListener(this));

    }

    @Override
    public void onDestroyView() {
        ((RecyclerView)findViewById(R.id.rv_data)).setAdapter(null);
        adapter = null;
        super.onDestroyView();
        clearCache();
    }

    @Override
    public abstract void clearCache();
}
