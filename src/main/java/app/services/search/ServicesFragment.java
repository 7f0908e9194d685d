/*
 * Shows five service tabs in a ViewPager2 with a toolbar search box, and routes back presses.
 * setupViews wires the pager, the tabs and the search menu item, then starts collectors on the
 * view lifecycle scope. The debounced query chain (InitSearchLambda, then SearchQueryCollector)
 * runs on this fragment's own Main-dispatcher scope. onDestroyView tears all of this down and
 * empties the view cache. setupViews reads its views through findCachedView without null checks,
 * so the view hierarchy must exist when it runs.
 */
package app.services.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sc.mfckomi.R;
import com.sc.mfclocal.util.SearchUINew;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.browser.BackPressHandler;
import app.browser.LoadingView;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.flow.CoroutinesExtKt;
import kotlin.jvm.internal.Intrinsics;
import app.loading.LoadingViewModel;
import app.pagination2.BaseFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServicesFragment extends BaseFragment implements BackPressHandler {
    /**
     * Static, so the last selected tab survives view recreation and is shared by every instance in
     * the process; PageIndexListener writes it.
     */
    public static int currentPage;
    public final CoroutineScope scope;
    public final MutableStateFlow<Boolean> showSearch;
    public final MutableStateFlow<String> searchQuery;
    /**
     * Parent of the scope's coroutines; only its children are ever cancelled, so the same scope
     * can launch again after the view is rebuilt.
     */
    public final CompletableJob job;
    /**
     * Maps layout ids to views found in the current hierarchy; it is cleared on destroy so old
     * views are never returned.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public TabLayoutMediator tabMediator;
    public final int layoutId;

    @Override
    public final boolean handleBackPress() {
        // An open search box takes priority, and closing it consumes the back press.
        boolean flag = ((SearchUINew) findCachedView(R.id.services_search_ui)).isSearchShown();
        if (flag) {
            ServicesViewModel viewModel = ((ServicesViewModelHolder) getViewModel()).viewModel;
            MutableStateFlow searchActiveState = viewModel.searchActiveState;
            Boolean value = Boolean.FALSE;
            searchActiveState.setValue(value);
            ((MutableStateFlow) viewModel.searchVisible).setValue(value);
            return true;
        }
        // Otherwise the press is offered to child fragments; these include the pager's tab
        // fragments, because FragmentStateAdapter built from a Fragment uses that fragment's child
        // manager.
        List fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        if (!fragments.isEmpty()) {
            Iterator iter = fragments.iterator();
            Object element1;
            // Returns true at the first child that is a BackPressHandler and handles the press;
            // children that aren't handlers count as false. For example, with children [plain,
            // handler returning false, handler returning true] the loop visits all three and
            // returns true. If no child returns true, it returns false once the iterator runs out.
            do {
                if (!iter.hasNext()) return false;
                element1 = iter.next();
                BackPressHandler cast = element1 instanceof BackPressHandler ? (BackPressHandler) element1 : null;
                if (cast != null) {
                    flag = cast.handleBackPress();
                    continue;
                }
                flag = false;
            } while (!flag);
            return true;
        }
        return false;
    }

    @Override
    public final void setupViews() {
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.view_pager);
        pager.setAdapter(new ServicesPagerAdapter(this));
        // With five tabs, a limit of 5 on each side keeps every tab's page created.
        pager.setOffscreenPageLimit(5);
        pager.registerOnPageChangeCallback(new PageIndexListener());
        pager.setCurrentItem(currentPage);
        // Built only after the adapter is set, since TabLayoutMediator.attach throws when the
        // pager has no adapter.
        this.tabMediator = new TabLayoutMediator((TabLayout) findCachedView(R.id.tab_layout), (ViewPager2) findCachedView(R.id.view_pager), new TabTitleStrategy(this));
        this.tabMediator.attach();
        ((Toolbar) findCachedView(R.id.toolbar)).getMenu().findItem(R.id.search).setOnMenuItemClickListener(new MenuClickListener(this, 0));
        // These collectors use the scope taken from getViewLifecycleOwner(), not this.scope.
        CoroutinesExtKt.launchWhenStarted(new SearchQueryFlow(((SearchUINew) findCachedView(R.id.services_search_ui)).getQueryState(), this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        CoroutinesExtKt.launchWhenStarted(new SearchFlagFlow(((SearchUINew) findCachedView(R.id.services_search_ui)).getClosedState(), this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        // Launched on this.scope instead, so cancelChildren in onDestroyView stops the debounced
        // query chain.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitSearchLambda(this, null));
        CoroutinesExtKt.launchWhenStarted(new QueryUpdateFlow((StateFlow) ((ServicesViewModelHolder) getViewModel()).viewModel.searchQueryFlow, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        CoroutinesExtKt.launchWhenStarted(new SearchVisibilityFlow((StateFlow) ((ServicesViewModelHolder) getViewModel()).viewModel.searchVisibleFlow, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
        CoroutinesExtKt.launchWhenStarted(new PagerResetFlow(((ServicesViewModelHolder) getViewModel()).viewModel.searchActive, this), lifecycle.LifecycleScopes.getLifecycleScope(getViewLifecycleOwner()));
    }

    @Override
    public final LoadingViewModel createViewModel() {
        // FilialMapper.diManager must be set first; otherwise Kotlin's
        // UninitializedPropertyAccessException is thrown.
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        // Throws NullPointerException if tertiaryCache is null; the value itself is not used.
        cacheStore.tertiaryCache.getClass();
        return new ServicesViewModelHolder(new ServicesViewModel());
    }

    public final View findCachedView(final int id) {
        // The int id is boxed as the key. A miss falls through to findViewById, and only non-null
        // results are cached, so a lookup made before the view exists is retried later instead of
        // being remembered as null. Returns null while getView() is null.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            if (getView() != null) {
                view = getView().findViewById(id);
                if (view != null) {
                    this.viewCache.put(id, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        ((LoadingView) requireActivity()).showLoading(false);
        ViewPager2 pager = (ViewPager2) findCachedView(R.id.view_pager);
        if (pager != null) {
            pager.setAdapter(null);
        }
        boolean flag = this.tabMediator != null;
        if (flag) {
            this.tabMediator.detach();
        }
        this.tabMediator = null;
        // cancelChildren, not cancel, leaves job active, so the next setupViews can launch on the
        // same scope.
        kotlinx.coroutines.JobKt.cancelChildren(this.job, (java.util.concurrent.CancellationException) null);
        super.onDestroyView();
        // Emptied after super.onDestroyView so a later view never gets views from the destroyed
        // hierarchy.
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    public ServicesFragment(int ignored) {
        super();
        this.layoutId = R.layout.fragment_services;
        this.job = kotlinx.coroutines.JobKt.Job(null);
        CoroutineContext context = this.job.plus(Dispatchers.getMain());
        // the scope gets its own Job when the context carries none
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        this.showSearch = com.jalnenex.circular_reveal_dialog.g_2.h(Boolean.FALSE);
        this.searchQuery = com.jalnenex.circular_reveal_dialog.g_2.h("");
    }

    public ServicesFragment() {
        this(0);
    }
}
