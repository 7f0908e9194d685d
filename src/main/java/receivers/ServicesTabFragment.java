/*
 * Paginated list screen of receivers. onCreate takes a Router from the dependency holder and
 * creates the item list adapter. createViewModel builds a ServicesTabViewModel with a fresh
 * repository and an empty Paginator, and setupViews binds the paginator's items to the list.
 * refreshData asks for the next page, which ReceiversLoadCallback appends, and tapping a row with
 * a slug opens that receiver's services screen. Views found by id are cached until the view is
 * destroyed.
 */
package receivers;

import android.os.Bundle;
import android.view.View;

import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.image.ListItem;
import app.loading.LoadingViewModel;
import app.pagination.Paginator;
import app.pagination2.PaginatedListFragment;
import app.service.model.ServiceItem;
import app.service.model.ServiceItemList;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import pf.Router;

import repository.ServiceRepository;

public final class ServicesTabFragment extends PaginatedListFragment {
    public ServiceItemList servicesItemViewModel;
    public Router router;
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final int layoutId;

    /**
     * The int argument is ignored; both constructors give the same layout.
     */
    public ServicesTabFragment(int i) {
        super(R.layout.fragment_services_tab);
        this.layoutId = R.layout.fragment_services_tab;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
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

    @Override
    public final void onCreate(Bundle bundle) {
        CacheStore manager = FilialMapper.diManager;
        // If the dependency holder hasn't been set, this throws an
        // UninitializedPropertyAccessException naming diManager; the throw null after it only
        // satisfies the compiler.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.ViewModelComponent viewModelComponent = manager.primaryCache;
        viewModelComponent.getClass();
        ServiceItemList adapter = new ServiceItemList();
        this.servicesItemViewModel = adapter;
        this.router = viewModelComponent.viewModelProvider.get();
        super.onCreate(bundle);
    }

    public ServicesTabFragment() {
        this(0);
    }

    @Override
    public final LoadingViewModel createViewModel() {
        CacheStore manager = FilialMapper.diManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.Component component = manager.secondaryCache;
        component.getClass();
        // Each call builds a new repository and an empty paginator, so pages loaded earlier are
        // not carried over.
        return new ServicesTabViewModel(new ServiceRepository(component.appComponent.nfcProvider.get(), 1), new Paginator<>());
    }

    @Override
    public final void showItem(ListItem item) {
        ServiceItem serviceItem = (ServiceItem) item;
        // A null item, or one without a slug, is ignored and nothing is navigated to.
        if (serviceItem != null && serviceItem.slug != null) {
            Router router = this.router;
            if (router == null) {
                Intrinsics.throwUninitializedPropertyAccessException("router");
                throw null;
            }
            router.navigateTo(new MfcScreen.ReceiverServices(serviceItem));
        }
    }

    @Override
    public final void setupViews() {
        MutableStateFlow liveData = ((ServicesTabViewModel) getViewModel()).receivers.items;
        ServiceItemList bindingViewModel = this.servicesItemViewModel;
        // Null until onCreate runs, so calling setupViews earlier throws.
        if (bindingViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("servicesItemViewModel");
            throw null;
        }
        PaginatedListFragment.setupPagination(this, liveData, bindingViewModel, R.layout.layout_services_item, 0, 24);
    }

    @Override
    public final void refreshData() {
        ServicesTabViewModel viewModel = (ServicesTabViewModel) getViewModel();
        Paginator<ServiceItem> paginator = viewModel.receivers;
        // A page is requested only while the paginator reports more. stopped is set to true first,
        // and ReceiversLoadCallback sets it back on success or error. The page number is read at
        // call time.
        if (paginator.hasMore()) {
            paginator.stopped = true;
            ServiceRepository serviceRepository = viewModel.receiversRepository;
            int page = paginator.page;
            ReceiversLoadCallback callback = new ReceiversLoadCallback(viewModel);
            serviceRepository.loadPage(lifecycle.LifecycleScopes.viewModelScope(viewModel), page, callback);

        }
    }

    @Override
    public final View findViewById(int id) {
        View view;
        Integer num = Integer.valueOf(id);
        LinkedHashMap<Object, View> linkedHashMap = this.viewCache;
        View cached = linkedHashMap.get(num);
        // Only found views are cached, so a miss before the view exists is retried on the next
        // call; onDestroyView clears the cache, so views from a destroyed hierarchy are not
        // returned after it.
        if (cached == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(id);
            } else {
                view = null;
            }
            if (view != null) {
                linkedHashMap.put(num, view);
            }
            return view;
        }
        return cached;
    }
}
