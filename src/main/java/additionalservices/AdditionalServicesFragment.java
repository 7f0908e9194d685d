/*
 * Screen that lists additional services. onCreate takes the router from the DI holder.
 * createPresenter builds the view model over a repository made from the app component.
 * onViewCreated wires the list adapter and sends item clicks through ActionConsumer kind 0 to the
 * router. render receives AdditionalServicesViewState objects and submits the service list to the
 * adapter only when the list object has changed. Views are looked up through a per-instance cache,
 * which onDestroyView clears.
 */
package additionalservices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.ServicesApi;
import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import mvi.BaseFragment;
import app.loadrefresh.RefreshController;
import app.loadrefresh.StateProvider;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import mvi.ViewIntent;
import app.registration2.DayAdapterFactory;
import app.repo.SmartConsultingRepositoryImpl;

import com.jalnenex.andrlib.base.mvi.load_refresh.LoadPanelImpl;
import com.sc.mfckomi.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import recycler.BaseAdapter;

import scheduling.SchedulerProvider;
import scheduling.UiSchedulerProvider;

import state.AllItemsLoaded;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/* Screen with the list of additional services for business. */
public final class AdditionalServicesFragment extends BaseFragment implements app.loadrefresh.LRPresenterView {
    public static final int defaultIndex = 0;
    /**
     * Maps view ids to views found under getView(); findCachedView fills it lazily and
     * onDestroyView empties it.
     */
    public LinkedHashMap viewCache;
    /**
     * Set in onCreate; if an item click arrives while it is still null, ActionConsumer kind 0
     * throws.
     */
    public pf.Router router;
    public final DayAdapterFactory adapter;

    public AdditionalServicesFragment() {
        super();
        this.viewCache = new LinkedHashMap();
        io.reactivex.subjects.PublishSubject.create();
        // Serves both as the RecyclerView adapter and as the source of item clicks; the field is
        // final, so one adapter lasts for the whole fragment instance.
        this.adapter = new DayAdapterFactory(1);
    }

    @Override
    public void handleIntent(ViewIntent va) {
        Intrinsics.checkNotNullParameter(va, "va");
        boolean z = va instanceof AdditionalServicesEvent;
        if (z) {
            AdditionalServicesEvent event = (AdditionalServicesEvent) va;
            throw new NoWhenBranchMatchedException();
        }
        // Intents that are not AdditionalServicesEvent go to the base handler.
        super.handleIntent(va);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.for_business_additional_services);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_RecyclerView);
        Context layoutContext = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        Observable e2 = this.adapter.itemClicks;
        // With kind 0, the consumer casts each click to an AdditionalService and opens that
        // service's screen through the router.
        ActionConsumer consumer = new ActionConsumer(0, this);
        e2.getClass();
        // ON_ERROR_MISSING is the error handler, so an error from the click stream goes to
        // RxJava's global error handler rather than being handled here.
        io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(consumer, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        e2.subscribe(observer);
        // Registering the observer lets the base fragment dispose of the click subscription
        // together with its other subscriptions.
        addDisposable(observer);
        ((RecyclerView) findCachedView(R.id.list_RecyclerView)).setAdapter(this.adapter);
        super.onViewCreated(view, bundle);
    }

    @Override
    public MviPresenter createPresenter() {
        // FilialMapper.diManager must be set before the presenter is created; otherwise this
        // throws an uninitialized-property exception, as onCreate does.
        CacheStore diManager = FilialMapper.diManager;
        if (diManager != null) {
            AppComponent.ScreenComponent screenComponent = diManager.screenComponent;
            screenComponent.getClass();
            AppComponent appComponent = screenComponent.appComponent;
            appComponent.getClass();
            Object obj = SmartConsultingRepositoryImpl.delegates;
            Context context = appComponent.appContext;
            ServicesApi servicesApi = appComponent.servicesApiProvider.get();
            SchedulerProvider schedulerProvider = appComponent.schedulersProvider.get();
            SmartConsultingRepositoryImpl repository = new SmartConsultingRepositoryImpl(context, servicesApi, schedulerProvider);
            // The loader only wraps the repository; the view model reads its dataSource to fetch
            // the list.
            ServiceDetailsLoader loader = new ServiceDetailsLoader(repository, 0);
            UiSchedulerProvider uiSchedulerProvider = screenComponent.appComponent.schedulersProvider.get();
            return new AdditionalServicesViewModel(loader, uiSchedulerProvider);
        }
        Intrinsics.throwUninitializedPropertyAccessException("diManager");
        throw null;
    }

    /**
     * Returns the cached view for the id, or else finds it under getView() and caches it. It
     * returns null without caching when there is no root view or no such child, so callers that
     * cast and dereference the result need the view to exist.
     */
    public final View findCachedView(int i2) {
        View view;
        LinkedHashMap linkedHashMap = this.viewCache;
        View view2 = (View) linkedHashMap.get(i2);
        if (view2 != null) {
            return view2;
        }
        View rootView = getView();
        if (rootView == null || (view = rootView.findViewById(i2)) == null) {
            return null;
        }
        linkedHashMap.put(i2, view);
        return view;
    }

    @Override
    public void render(Object obj) {
        render((AdditionalServicesViewState) obj);
    }

    /**
     * On the first render, with no previous state, a non-null list is submitted. After that, a
     * list is submitted only when its reference differs from the previous state's. So the same
     * list object is never resubmitted, and a null list leaves the adapter and visibility
     * unchanged.
     */
    public final void render(AdditionalServicesViewState vs) {
        Intrinsics.checkNotNullParameter(vs, "vs");
        super.render(vs);
        ArrayList arrayList = null;
        Object oS = getPreviousViewState();
        AdditionalServicesViewState additionalServicesViewState = (AdditionalServicesViewState) getCurrentViewState();
        ArrayList arrayList2 = additionalServicesViewState.services;
        if (oS == null) {
            if (arrayList2 != null) {
                BaseAdapter baseAdapter = this.adapter;
                arrayList = additionalServicesViewState.services;
                // The marker carries the list size, e.g. a list of 5 services is submitted with
                // AllItemsLoaded(5).
                baseAdapter.submit(new BaseAdapter.Items<>(arrayList, new AllItemsLoaded(arrayList.size())));
                ((RecyclerView) findCachedView(R.id.list_RecyclerView)).setVisibility(0);
            }
        } else {
            AdditionalServicesViewState additionalServicesViewState2 = (AdditionalServicesViewState) oS;
            if (additionalServicesViewState2.services != arrayList2 && arrayList2 != null) {
                BaseAdapter baseAdapter = this.adapter;
                baseAdapter.submit(new BaseAdapter.Items<>(arrayList2, new AllItemsLoaded(arrayList2.size())));
                ((RecyclerView) findCachedView(R.id.list_RecyclerView)).setVisibility(0);
            }
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public RefreshController getLoadPanel() {
        // Throws NullPointerException if the layout has no loadPanelImpl view.
        LoadPanelImpl loadPanelImpl = (LoadPanelImpl) findCachedView(R.id.loadPanelImpl);
        Intrinsics.checkNotNullExpressionValue(loadPanelImpl, "loadPanelImpl");
        return loadPanelImpl;
    }

    @Override
    public void onCreate(Bundle bundle) {
        CacheStore diManager = FilialMapper.diManager;
        if (diManager != null) {
            // The router is taken before super.onCreate, so it is set before any view or click
            // subscription exists.
            this.router = diManager.specialServicesCache.routerProvider.get();
            super.onCreate(bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the views are destroyed makes the next view hierarchy be looked
        // up afresh, rather than returning views from the old one.
        clearViewCache();
    }

    public void render(StateProvider model) {
        // Any StateProvider other than AdditionalServicesViewState throws ClassCastException here.
        render((AdditionalServicesViewState) model);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null container, no view is inflated and the fragment has no view.
        return container != null
                ? com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_additional_services, false)
                : null;
    }
}
