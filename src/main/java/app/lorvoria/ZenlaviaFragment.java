/*
 * Builds a two-tab screen. setupViews fills a ViewPager2 with the map and list pages, links a
 * TabLayout to it, and connects the toolbar search item and the SearchUINew view to flows of
 * ZenlaviaViewModel. Views are found once through findCachedView and kept until onDestroyView
 * empties the cache. InitSearchJob runs in the fragment's own scope built on job, while the other
 * flows run in the view lifecycle owner's scope. setupViews needs an inflated view, because
 * findCachedView returns null before then and the calls on its result would throw.
 */
package app.lorvoria;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.pagination2.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.util.SearchUINew;

import com.google.android.material.tabs.TabLayoutMediator;

import app.data.CacheStore;
import di.Injection;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.loading.LoadingViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.browser.BackPressHandler;
import app.browser.LoadingView;

/**
 * Hosts the map and list tabs in a ViewPager2. A toolbar search is kept in step with
 * ZenlaviaViewModel.
 */
public final class ZenlaviaFragment extends BaseFragment implements BackPressHandler {
    /**
     * Static, so the last selected page outlives this instance and is restored by the next
     * setupViews of any ZenlaviaFragment in the process.
     */
    public static int selectedPage;
    public TabLayoutMediator tabLayoutMediator;
    public LinkedHashMap viewCache;
    public final int layoutId;
    /**
     * Parent of the coroutines launched through scope; onDestroyView cancels its children but
     * never the job itself.
     */
    public final CompletableJob job;
    public final CoroutineScope scope;
    public final MutableStateFlow<Boolean> searching;
    public final MutableStateFlow<String> searchQuery;
    public final MutableSharedFlow<Boolean> events;

    public ZenlaviaFragment(int i) {
        viewCache = new LinkedHashMap<>();
        layoutId = R.layout.fragment_zenlavia_new;
        job = kotlinx.coroutines.JobKt.Job(null);
        kotlin.coroutines.CoroutineContext context = job.plus(Dispatchers.getMain());
        // add a job only if the context has none
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        searching = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
        searchQuery = com.jalnenex.circular_reveal_dialog.g_2.h("");
        kotlinx.coroutines.channels.BufferOverflow overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, overflow);
    }

    /**
     * A back press first closes the search, then goes to child fragments; returning false leaves
     * the press to the caller.
     */
    @Override
    public final boolean handleBackPress() {
        boolean searchShown = ((SearchUINew) findCachedView(R.id.zenlavia_search_ui)).isSearchShown();
        // An open search is closed by setting searchShown to false in the view model, and the
        // press is consumed.
        if (searchShown) {
            ((ZenlaviaComponent) getViewModel()).viewModel.searchShown.setValue(Boolean.FALSE);
            return true;
        }
        List<Fragment> list = getChildFragmentManager().getFragments();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "childFragmentManager.fragments");
        // Children are asked in the manager's order, the first that returns true ends the loop,
        // and children that are not a BackPressHandler are skipped.
        for (Fragment fragment : list) {
            BackPressHandler handler = fragment instanceof BackPressHandler ? (BackPressHandler) fragment : null;
            if (handler != null && handler.handleBackPress()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setupViews() {
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.view_pager);
        // Swipes are turned off, so pages change only through the tabs or setCurrentItem.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new ZenlaviaPagerAdapter(this));
        pager.setOffscreenPageLimit(2);
        PageChangeListener pageChangeListener = new PageChangeListener();
        pager.registerOnPageChangeCallback(pageChangeListener);
        // Reopens the page that PageChangeListener, registered just above, saved in selectedPage.
        pager.setCurrentItem(selectedPage);
        (tabLayoutMediator = new TabLayoutMediator((TabLayout) findCachedView(R.id.tab_layout),
                (ViewPager2) findCachedView(R.id.view_pager), new ZenlaviaTabTitles())).attach();
        ((Toolbar) findCachedView(R.id.toolbar)).getMenu().findItem(R.id.search)
                .setOnMenuItemClickListener(new SearchMenuListener(this));
        // The query and closed states of SearchUINew, and then four view model flows, are each
        // collected in the view lifecycle owner's scope.
        MutableStateFlow queryState = ((SearchUINew) findCachedView(R.id.zenlavia_search_ui)).getQueryState();
        kotlinx.coroutines.flow.FlowKt.launchIn(new SearchQueryFlow(queryState, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        MutableStateFlow closedState = ((SearchUINew) findCachedView(R.id.zenlavia_search_ui)).getClosedState();
        kotlinx.coroutines.flow.FlowKt.launchIn(new SearchFlagFlow(closedState, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        // InitSearchJob runs in scope instead, so its debounced collection ends when onDestroyView
        // cancels the children of job.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitSearchJob(this, null));
        StateFlow searchText = ((ZenlaviaComponent) getViewModel()).viewModel.searchText;
        kotlinx.coroutines.flow.FlowKt.launchIn(new SearchTextFlow(searchText, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        StateFlow expanded = ((ZenlaviaComponent) getViewModel()).viewModel.expanded;
        kotlinx.coroutines.flow.FlowKt.launchIn(new SearchToggleFlow(expanded, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        StateFlow searchVisibleLive = ((ZenlaviaComponent) getViewModel()).viewModel.searchVisibleLive;
        kotlinx.coroutines.flow.FlowKt.launchIn(new PagerFlow(searchVisibleLive, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        StateFlow contentEnabled = ((ZenlaviaComponent) getViewModel()).viewModel.permissionRequests;
        kotlinx.coroutines.flow.FlowKt.launchIn(new PermissionResultFlow(contentEnabled, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
    }

    @Override
    public final LoadingViewModel createViewModel() {
        CacheStore diManager = Injection.diManager;
        // The dependency manager must be set before this fragment builds its model, or this throws
        // UninitializedPropertyAccessException.
        if (diManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        // Throws NullPointerException if the manager has no appComponent; the model itself is
        // built directly.
        diManager.appComponent.getClass();
        return new ZenlaviaComponent(new ZenlaviaViewModel());
    }

    /**
     * Returns the view with id i under the current root and caches it by id. With no root or no
     * match it returns null without caching, so a call after inflation can still find the view.
     */
    public final View findCachedView(int i) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(i);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    cache.put(i, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * The activity must implement LoadingView or this cast throws. The pager adapter is dropped
     * and the mediator detached while the cached views are still reachable, and the cache is
     * emptied only after super, so later lookups search the next view tree.
     */
    @Override
    public final void onDestroyView() {
        ((LoadingView) requireActivity()).showLoading(false);
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.view_pager);
        if (pager != null) {
            pager.setAdapter(null);
        }
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator != null) {
            mediator.detach();
        }
        this.tabLayoutMediator = null;
        // Cancels InitSearchJob and any other children while job stays active, so scope can launch
        // again when the view is rebuilt.
        kotlinx.coroutines.JobKt.cancelChildren(job, (java.util.concurrent.CancellationException) null);
        super.onDestroyView();
        clearCache();
    }

    public ZenlaviaFragment() {
        this(0);
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
