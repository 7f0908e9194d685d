/*
 * Paginated list of the services under one receiver item, whose title fills the toolbar.
 * receiverItem must be assigned before the view model is created and before setupViews, or both
 * throw. onCreate fills the router and the ServiceItemList from the static dependency holder;
 * refreshData requests the next page through the view model's use case, and ServicesLoadCallback
 * appends the result. Tapping an item that has a slug opens its details screen through the router.
 */
package app.services;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.image.ListItem;
import app.loading.LoadingViewModel;
import app.pagination.Paginator;
import app.pagination2.PaginatedListFragment;
import app.service.model.ServiceItem;
import app.service.model.ServiceItemList;
import app.usecase.RequestUseCase;

import com.sc.mfclocal.navigation.MfcScreen;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import pf.Router;

public final class ServicesTabFragment extends PaginatedListFragment {

    public final int layoutRes;
    public ServiceItem receiverItem;
    public ServiceItemList servicesItemViewModel;
    public Router router;
    public LinkedHashMap viewCache;

    public ServicesTabFragment() {
        super(com.sc.mfckomi.R.layout.fragment_services_tab);
        this.viewCache = new LinkedHashMap();
        // Same layout as passed to the superclass constructor, and the value getLayoutId returns.
        this.layoutRes = com.sc.mfckomi.R.layout.fragment_services_tab;
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public LoadingViewModel createViewModel() {
        // FilialMapper.diManager is a static holder; if it was never set, this throws instead of
        // creating a view model.
        CacheStore diManager = FilialMapper.diManager;
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.UnusedModuleB serviceModule = diManager.tertiaryCache;

        ServiceItem serviceItem = this.receiverItem;
        if (serviceItem != null) {
            String receiverSlug = serviceItem.slug;
            Intrinsics.checkNotNull(receiverSlug);

            // Each view model gets its own empty Paginator, so paging starts from scratch whenever
            // a new view model is created; the receiver slug must be non-null.
            return new ServicesViewModel(new RequestUseCase(serviceModule.appComponent.nfcProvider.get(), 1), receiverSlug, new Paginator<>());
        }
        Intrinsics.throwUninitializedPropertyAccessException("receiverItem");
        throw null;
    }

    @Override
    public void refreshData() {
        ServicesViewModel servicesViewModel = (ServicesViewModel) getViewModel();
        // Does nothing when the paginator reports no more pages. Otherwise stopped is set before
        // the request and cleared by ServicesLoadCallback on success or error; the request carries
        // the paginator's current page together with the receiver slug.
        if (servicesViewModel.listState.hasMore()) {
            servicesViewModel.listState.stopped = true;
            servicesViewModel.repository.execute(lifecycle.LifecycleScopes.viewModelScope(servicesViewModel), new kotlin.Pair<>(servicesViewModel.listState.page, servicesViewModel.receiverSlug), new ServicesLoadCallback(servicesViewModel));
        }
    }

    @Override
    public void showItem(ListItem item) {
        ServiceItem serviceItem = (ServiceItem) item;
        // A null item or an item without a slug is ignored silently; only a missing router throws.
        if (serviceItem != null) {
            String slug = serviceItem.slug;
            if (slug != null) {
                Router router = this.router;
                if (router != null) {
                    router.navigateTo(new MfcScreen.ServiceDetails(slug));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CacheStore diManager = FilialMapper.diManager;
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.ViewModelComponent component = diManager.primaryCache;
        // Both fields are assigned before super.onCreate, so base-class code run during it already
        // sees them.
        this.servicesItemViewModel = new ServiceItemList();
        this.router = component.viewModelProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views, which belong to the destroyed hierarchy, so a recreated view is
        // searched afresh.
        clearCache();
    }

    @Override
    public void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(com.sc.mfckomi.R.id.toolbar);
        ServiceItem serviceItem = this.receiverItem;
        if (serviceItem != null) {
            toolbar.setTitle(serviceItem.title);
            View view = findViewById(com.sc.mfckomi.R.id.inc_toolbar);
            Intrinsics.checkNotNullExpressionValue(view, "inc_toolbar");
            com.ashokvarma.bottomnavigation.a_2.F(view, true);
            // The paginator's state flow of items feeds the list, each row drawn with the services
            // item layout.
            MutableStateFlow items = ((ServicesViewModel) getViewModel()).listState.items;
            ServiceItemList servicesItemViewModel = this.servicesItemViewModel;
            if (servicesItemViewModel != null) {
                PaginatedListFragment.setupPagination(this, items, servicesItemViewModel, com.sc.mfckomi.R.layout.layout_services_item, 0, 24);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("servicesItemViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("receiverItem");
            throw null;
        }
    }

    /**
     * Same caching as the view lookups elsewhere: found views are stored by id, misses stay
     * uncached and are searched again, and null is returned while there is no view.
     */
    @Override
    public View findViewById(int i) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    cache.put(Integer.valueOf(i), view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }
}
