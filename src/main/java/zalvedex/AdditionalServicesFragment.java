/*
 * MVI fragment that lists the additional services of one service and sends user actions out
 * through PublishSubjects. onViewCreated titles the toolbar and wires the RecyclerView and adapter
 * clicks, and createPresenter builds a ZalveDexPresenter from DI-supplied parts and the service
 * slug. render applies three parts of the view state: the list, the claim toast and a row marked
 * as ordered. The service field must be set before onViewCreated or createPresenter, because
 * getService throws otherwise.
 */
package zalvedex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import additionalservices.ServiceDetailsLoader;

import recycler.BaseAdapter;
import app.api2.ServicesApi;
import app.cabinet.SwitchingCallback;
import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import mvi.BaseFragment;
import app.loadrefresh.RefreshController;
import mvi.ViewIntent;
import app.registration2.DayAdapterFactory;
import app.repo.SmartConsultingRepositoryImpl;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;

import com.jalnenex.andrlib.base.mvi.load_refresh.LoadPanelImpl;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import pf.Router;

import scheduling.SchedulerProvider;
import scheduling.UiSchedulerProvider;

import state.AllItemsLoaded;

import io.reactivex.Observable;

import kotlin.Unit;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class AdditionalServicesFragment extends BaseFragment<ZalveDexViewState> implements ZalveDexView {

    public final PublishSubject<String> errorSubject = PublishSubject.create();
    /**
     * Fed by AdditionalServiceClickListener, and bound as an intent source by
     * AdditionalServicesMapper kind 0.
     */
    public final PublishSubject<List<String>> infoSubject = PublishSubject.create();

    /**
     * Shared by render, which submits items and refreshes rows, and by the dialog listener, which
     * reads indexes from its modelList.
     */
    public final DayAdapterFactory adapter = new DayAdapterFactory(1);

    /**
     * Maps a view id to the found view, for the current view hierarchy only.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    /**
     * Must be assigned from outside before use. Reads should go through getService, not this
     * field.
     */
    public Service.AdditionalService service;

    public static final int REQUEST_CODE = 0;

    /**
     * Throws UninitializedPropertyAccessException while service is null, so it never returns null.
     */
    public Service.AdditionalService getService() {
        Service.AdditionalService additionalServiceSlug = service;
        if (additionalServiceSlug == null) {
            Intrinsics.throwUninitializedPropertyAccessException("service");
            throw null;
        }
        return additionalServiceSlug;
    }


    @Override
    public PublishSubject<String> getErrorSubject() {
        return errorSubject;
    }


    @Override
    public PublishSubject<List<String>> getInfoSubject() {
        return infoSubject;
    }

    @Override
    public void handleIntent(ViewIntent va) {
        Intrinsics.checkNotNullParameter(va, "va");
        // Other intent types go to the base class. ZalveDexIntent is accepted and
        // causes no change here.
        if (!(va instanceof ZalveDexIntent)) {
            super.handleIntent(va);
            return;
        }
        ZalveDexIntent departmentsIntent = (ZalveDexIntent) va;
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater it, ViewGroup viewGroup, Bundle view) {
        Intrinsics.checkNotNullParameter(it, "inflater");
        return viewGroup != null
                ? com.ashokvarma.bottomnavigation.a_2.w(viewGroup, R.layout.fragment_additional_services, false)
                : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setTitle(getService().getName());

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Observable observable = adapter.itemClicks;
        // Adapter item clicks go to a SwitchingCallback bound to this fragment.
        SwitchingCallback callback = new SwitchingCallback(3, this);

        // getClass on a null reference throws NullPointerException, so this line fails early if
        // itemClicks is null.
        observable.getClass();
        io.reactivex.disposables.Disposable safeObserver = observable.subscribe(callback);

        // The subscription is handed to the base class through addDisposable.
        addDisposable(safeObserver);

        ((RecyclerView) _$_findCachedViewById(R.id.list_RecyclerView)).setAdapter(adapter);
        // The base onViewCreated runs only after the list and its click handling are wired.
        super.onViewCreated(view, savedInstanceState);
    }

    // Each part of the state is applied only when it differs from the previous state
    public final void render(ZalveDexViewState vs) {
        Intrinsics.checkNotNullParameter(vs, "vs");
        super.render(vs);
        Object a = getPreviousViewState();
        // Lists are compared by reference, not by equals, so a new list with the same contents is
        // still submitted again.
        ArrayList a_1 = ((ZalveDexViewState) getCurrentViewState()).departments;
        if (a == null) {
            if (a_1 != null) {
                BaseAdapter baseAdapter = adapter;
                // The whole list is marked as loaded with its size, for example AllItemsLoaded(5)
                // for five items. Visibility 0 is View.VISIBLE.
                baseAdapter.submit(new BaseAdapter.Items<>(a_1, new AllItemsLoaded(a_1.size())));
                ((RecyclerView) _$_findCachedViewById(R.id.list_RecyclerView)).setVisibility(0);
            }
        } else if (a_1 != ((ZalveDexViewState) a).departments && a_1 != null) {
            BaseAdapter baseAdapter2 = adapter;
            baseAdapter2.submit(new BaseAdapter.Items<>(a_1, new AllItemsLoaded(a_1.size())));
            ((RecyclerView) _$_findCachedViewById(R.id.list_RecyclerView)).setVisibility(0);
        }
        Object a_2 = getPreviousViewState();
        // claimResult is also compared by reference. Any non-empty value shows the success toast,
        // built with the service name.
        String a_3 = ((ZalveDexViewState) getCurrentViewState()).claimResult;
        if (a_2 == null) {
            if (!Intrinsics.areEqual(a_3, "")) {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(getContext(), getString(R.string.additional_departments_success_registration, getService().getName()), 1).show();
            }
        } else if (a_3 != ((ZalveDexViewState) a_2).claimResult && !Intrinsics.areEqual(a_3, "")) {
            Toast.makeText(getContext(), getString(R.string.additional_departments_success_registration, getService().getName()), 1).show();
        }
        Object a_4 = getPreviousViewState();
        Number number = ((ZalveDexViewState) getCurrentViewState()).position;
        if (a_4 == null) {
            int pos = number.intValue();
            // Position -1 means no row is marked, and render returns here.
            if (pos == -1) {
                return;
            }
            ((Service.AdditionalService) adapter.adapterList.modelList.get(pos)).setOrderExists(true);
            adapter.updateItem(pos);
        } else {
            if (number == Integer.valueOf(((ZalveDexViewState) a_4).position)) {
                return;
            }
            int pos2 = number.intValue();
            if (pos2 == -1) {
                return;
            }
            ((Service.AdditionalService) adapter.adapterList.modelList.get(pos2)).setOrderExists(true);
            adapter.updateItem(pos2);
        }
    }


    /**
     * Only views that are found get cached; misses and calls made before a view exists return null
     * and are looked up again next time.
     */
    public final View _$_findCachedViewById(int i) {
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                if (view != null) {
                    _$_findViewCache.put(Integer.valueOf(i), view);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view hierarchy does not get views from the destroyed one.
        _$_clearFindViewByIdCache();
    }

    public final void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public RefreshController getLoadPanel() {
        // Fails at once if the layout has no loadPanelImpl.
        LoadPanelImpl loadPanelImpl = (LoadPanelImpl) _$_findCachedViewById(R.id.loadPanelImpl);
        Intrinsics.checkNotNullExpressionValue(loadPanelImpl, "loadPanelImpl");
        return loadPanelImpl;
    }

    @Override
    public final MviPresenter createPresenter() {
        // DI must be initialised before the presenter is created, or this throws
        // UninitializedPropertyAccessException.
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.ServicesComponent servicesComponent = cacheStore.servicesComponent;
        servicesComponent.getClass();
        String slug = getService().getSlug();
        // The slug must be non-null; getClass throws NullPointerException otherwise.
        slug.getClass();
        AppComponent appComponent = servicesComponent.this$0;
        appComponent.getClass();
        Object delegates = SmartConsultingRepositoryImpl.delegates;
        Context appContext = appComponent.appContext;
        ServicesApi servicesApi = appComponent.servicesApiProvider.get();
        SchedulerProvider schedulerProvider = appComponent.schedulersProvider.get();
        // A new repository is built for each presenter, using the app context, services API and
        // schedulers from the app component.
        SmartConsultingRepositoryImpl repository = new SmartConsultingRepositoryImpl(appContext, servicesApi, schedulerProvider);
        ServiceDetailsLoader loader = new ServiceDetailsLoader(repository, 1);
        // The same schedulersProvider instance serves as SchedulerProvider for the repository and
        // as UiSchedulerProvider for the presenter.
        UiSchedulerProvider uiSchedulerProvider = servicesComponent.this$0.schedulersProvider.get();
        // The presenter is tied to this service's slug, read once at creation.
        return new ZalveDexPresenter(loader, slug, uiSchedulerProvider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // DI must be ready before super.onCreate, since this check runs first.
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        Router router = cacheStore.navigationComponent.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

}
