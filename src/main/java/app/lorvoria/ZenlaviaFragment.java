package app.lorvoria;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.pagination2.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.util.SearchUINew;

import config.ConfigFetchCallback;

import di.DiManager;
import di.Injection;

import java.util.LinkedHashMap;
import java.util.List;

import app.coroutines.eventloop.h0_2;
import app.coroutines.eventloop.w0;
import app.coroutines.eventloop.y0_2;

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
     * Static, so the last page survives the fragment and its view being recreated.
     */
    public static int selectedPage;
    public com.google.android.material.tabs.e tabLayoutMediator;
    public LinkedHashMap viewCache;
    public final int layoutId;
    public final y0_2 job;
    public final qe.d_2 scope;
    public final MutableStateFlow<Boolean> searching;
    public final MutableStateFlow<String> searchQuery;
    public final MutableSharedFlow<Boolean> events;

    public ZenlaviaFragment(int i) {
        viewCache = new LinkedHashMap<>();
        layoutId = R.layout.fragment_zenlavia_new;
        job = new y0_2(null);
        wd.f_2 context = job.plus(h0_2.a);
        // add a job only if the context has none
        scope = new qe.d_2(context.get(w0.b_2.s) == null ? context.plus(new y0_2(null)) : context);
        searching = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
        searchQuery = com.jalnenex.circular_reveal_dialog.g_2.h("");
        kotlinx.coroutines.channels.BufferOverflow overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, overflow);
    }

    @Override
    public final boolean handleBackPress() {
        // Back closes an open search first. Only when it is hidden are child fragments asked, and
        // the first to handle it wins.
        boolean searchShown = ((SearchUINew) findCachedView(R.id.zenlavia_search_ui)).isSearchShown();
        if (searchShown) {
            ((oe.m_2) ((ZenlaviaComponent) requireViewModel()).viewModel.searchShown).setValue(Boolean.FALSE);
            return true;
        }
        List<Fragment> list = X().H();
        ee.i_2.d(list, "childFragmentManager.fragments");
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
        // Swiping is off, so pages change only through the tabs.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new ZenlaviaPagerAdapter(this));
        // There are only two pages, so both stay created.
        pager.setOffscreenPageLimit(2);
        PageChangeListener pageChangeListener = new PageChangeListener();
        // The listener is added before setCurrentItem, so the restore reports the same position
        // back into selectedPage.
        pager.u.a.add(pageChangeListener);
        pager.setCurrentItem(selectedPage);
        (tabLayoutMediator = new com.google.android.material.tabs.e((TabLayout) findCachedView(R.id.tab_layout),
                (ViewPager2) findCachedView(R.id.view_pager), new ConfigFetchCallback(this))).a();
        ((Toolbar) findCachedView(R.id.toolbar)).getMenu().findItem(R.id.search)
                .setOnMenuItemClickListener(new SearchMenuListener(this));
        s_2 queryState = ((SearchUINew) findCachedView(R.id.zenlavia_search_ui)).queryState;
        nc.h_2.a(new UiQueryFlow(queryState, this), lifecycle.LifecycleScopes.getLifecycleScope(this));
        s_2 expandedState = ((SearchUINew) findCachedView(R.id.zenlavia_search_ui)).expandedState;
        nc.h_2.a(new UiExpandedFlow(expandedState, this), lifecycle.LifecycleScopes.getLifecycleScope(this));
        // Launched in scope rather than the view lifecycle. It is cancelled only by job in s0.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitSearchJob(this, null));
        r_2 searchText = (r_2) ((ZenlaviaComponent) requireViewModel()).viewModel.searchText;
        nc.h_2.a(new SearchTextFlow(searchText, this), lifecycle.LifecycleScopes.getLifecycleScope(this));
        r_2 expanded = (r_2) ((ZenlaviaComponent) requireViewModel()).viewModel.expanded;
        nc.h_2.a(new ModelExpandedFlow(expanded, this), lifecycle.LifecycleScopes.getLifecycleScope(this));
        oe.n_2 searchVisibleLive = ((ZenlaviaComponent) requireViewModel()).viewModel.searchVisibleLive;
        nc.h_2.a(new SearchVisibleFlow(searchVisibleLive, this), lifecycle.LifecycleScopes.getLifecycleScope(this));
        oe.n_2 contentEnabled = ((ZenlaviaComponent) requireViewModel()).viewModel.contentEnabled;
        nc.h_2.a(new ContentEnabledFlow(contentEnabled, this), lifecycle.LifecycleScopes.getLifecycleScope(this));
    }

    @Override
    public final LoadingViewModel createViewModel() {
        DiManager diManager = Injection.diManager;
        if (diManager == null) {
            // diManager must be set before the view model is created. If the helper returns, throw
            // null still stops here.
            ee.i_2.l("diManager");
            throw null;
        }
        diManager.zenlaviaModule.getClass();
        return new ZenlaviaComponent(new ZenlaviaViewModel());
    }

    /**
     * Only views that are found get cached. A miss or a missing root returns null and is looked up
     * again on the next call.
     */
    public final View findCachedView(int i) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(i);
        if (view == null) {
            View root = X;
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

    @Override
    public final void s0() {
        ((LoadingView) K0()).showLoading(false);
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.view_pager);
        if (pager != null) {
            // The adapter and mediator are detached while the cached views still exist. The cache
            // is cleared last, after super.s0.
            pager.setAdapter(null);
        }
        com.google.android.material.tabs.e mediator = this.tabLayoutMediator;
        if (mediator != null) {
            mediator.b();
        }
        this.tabLayoutMediator = null;
        job.b(null);
        super.s0();
        clearCache();
    }

    /**
     * Fragments are recreated through this no-argument constructor. The argument i is ignored.
     */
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
