/*
 * Shows one service's details as a RecyclerView list and forwards the user's input from that list
 * toward ServiceDetailsViewModel. render rebuilds the item list from each SearchState, keeps only
 * the rows whose data is present, and submits the list to a single adapter that lives as long as
 * the fragment. onViewCreated subscribes to the adapter's click streams. The adapter's other
 * relays, together with the order-date subject fed from onActivityResult, are exposed through the
 * ServiceDetailsView getters. Views are found through a per-view cache that onDestroyView clears.
 */
package app.servicedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenex.andrlib.base.mvi.load_refresh.LoadPanelImpl;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import additionalservices.ActionConsumer;
import recycler.BaseAdapter;
import app.browser.BackPressHandler;
import app.cabinet.SwitchingCallback;
import app.registration2.ClickConsumer;
import app.config.KbrConfig;
import app.config.NsoConfig;
import app.config.PskovSiteConfig;
import app.config.RegionConfigHolder;
import app.data.AppComponent;
import app.data.CacheStore;
import app.data.DiManagerKt;
import util.FlowUtils;
import app.interactor.ServiceDetailsDeps;
import mvi.BaseFragment;
import app.loadrefresh.LRViewState;
import app.loadrefresh.RefreshController;
import pf.Router;
import mvi.ViewModelPresenter;
import app.servicedetails.CalcDateHolder;
import whereToGo.WhereToGoConsumer;

import kotlin.collections.EmptyList;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.PublishSubject;

public final class ServiceDetailsFragment extends BaseFragment implements
        ServiceDetailsView, BackPressHandler {

    public static final int DEFAULT_CODE = 0;

    /**
     * Must be assigned before createPresenter runs. It is read there once and handed to the view
     * model, which uses it for the service lookup and for every date request.
     */
    public String serviceSlug;

    /**
     * Set in onCreate from the routing component, before super.onCreate is called.
     */
    public Router router;

    /**
     * Maps a view id to its View for findCachedViewById. The entries are valid only for the
     * current view hierarchy, so onDestroyView empties the map.
     */
    public LinkedHashMap viewCache;

    /**
     * Created once per fragment, so it outlives each view; onViewCreated attaches it to each new
     * RecyclerView and subscribes to its click streams again.
     */
    public final ServiceDetailAdapter mAdapter = new ServiceDetailAdapter();

    /**
     * Carries the dates delivered to onActivityResult. A PublishSubject keeps no value, so only
     * observers already subscribed when the date is emitted receive it.
     */
    public final PublishSubject<Date> mOrderDateRelay = PublishSubject.create();

    public ServiceDetailsFragment() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Builds the view model from the application component's providers. The service repository and
     * the session store go into ServiceDetailsDeps, and the UI scheduler is later used to order
     * the date-calculation triggers.
     */
    @Override
    public final ViewModelPresenter createPresenter() {
        CacheStore diManager = DiManagerKt.diManager;
        AppComponent.Component presentersCreator = diManager.primaryCache;
        String serviceSlug = this.serviceSlug;
        AppComponent appComponent = presentersCreator.appComponent;
        return new ServiceDetailsViewModel(appComponent.appContext, serviceSlug,
                new ServiceDetailsDeps(appComponent.serviceRepositoryProvider.get(), presentersCreator.appComponent.userSessionStoreProvider.get()),
                presentersCreator.appComponent.uiSchedulerProviderProvider.get());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CacheStore diManager = DiManagerKt.diManager;
        router = diManager.routingComponent.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, null is returned, so the fragment has no view and later
        // findCachedViewById calls return null.
        return container != null
                ? com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_service_details, false)
                : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ((Toolbar) findCachedViewById(R.id.toolbar)).setTitle(R.string.title_fragment_service_details);

        ((RecyclerView) findCachedViewById(R.id.fields_RecyclerView)).setAdapter(mAdapter);
        ((RecyclerView) findCachedViewById(R.id.fields_RecyclerView)).setItemAnimator(null);

        // Each adapter click stream gets its own handler and a LambdaObserver whose completion and
        // subscription callbacks do nothing; an error on a stream goes to RxJava's global error
        // handler. Every observer is handed to disposeOnDestroyView. Because the adapter outlives
        // the view, this wiring runs again for each new view.
        Observable nameClicks = mAdapter.nameClicks;
        ServiceDetailClickHandler nameClickHandler = new ServiceDetailClickHandler(this, 0);
        LambdaObserver nameClicksObserver = new LambdaObserver<>(nameClickHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        nameClicks.subscribe(nameClicksObserver);
        disposeOnDestroyView(nameClicksObserver);

        Observable filialClicks = mAdapter.filialClicks;
        SwitchingCallback filialClickHandler = new SwitchingCallback(5, this);
        LambdaObserver filialClicksObserver = new LambdaObserver<>(filialClickHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        filialClicks.subscribe(filialClicksObserver);
        disposeOnDestroyView(filialClicksObserver);

        Observable fileClicks = mAdapter.fileClicks;
        ActionConsumer fileClickHandler = new ActionConsumer(5, this);
        LambdaObserver fileClicksObserver = new LambdaObserver<>(fileClickHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        fileClicks.subscribe(fileClicksObserver);
        disposeOnDestroyView(fileClicksObserver);

        Observable textClicks = mAdapter.textClicks;
        WhereToGoConsumer textClickHandler = new WhereToGoConsumer(3, this);
        LambdaObserver textClicksObserver = new LambdaObserver<>(textClickHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        textClicks.subscribe(textClicksObserver);
        disposeOnDestroyView(textClicksObserver);

        Observable pointClicks = mAdapter.pointClicks;
        ClickConsumer pointClickHandler = new ClickConsumer(2, this);
        LambdaObserver pointClicksObserver = new LambdaObserver<>(pointClickHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        pointClicks.subscribe(pointClicksObserver);
        disposeOnDestroyView(pointClicksObserver);

        Observable authClicks = mAdapter.authClicks;
        ServiceDetailClickHandler authClickHandler = new ServiceDetailClickHandler(this, 1);
        LambdaObserver authClicksObserver = new LambdaObserver<>(authClickHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        authClicks.subscribe(authClicksObserver);
        disposeOnDestroyView(authClicksObserver);

        // The base class's onViewCreated runs only after every click stream already has its
        // handler.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the rows in a fixed display order, and listOfNotNull drops every null entry, so a
     * missing field simply removes its row. For example, a service with no payment info and no
     * legal-act files gets the name row and the other present rows, but no price row and no
     * legal-acts files row. The register row needs a signed-in user and a region config that is
     * none of NsoConfig, KbrConfig or PskovSiteConfig.
     */
    public final void render(SearchState vs) {
        super.render(vs);

        List items;
        if (vs.getService() != null) {
            Service service = vs.getService();

            Iterable<Service.LifeSituation> lifeSituations = service.getLifeSituations();
            // collectionSizeOrDefault returns the size for a collection and 10 for any other
            // iterable; the number is used only as the list's initial capacity.
            ArrayList<String> lifeSituationNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lifeSituations, 10));
            for (Service.LifeSituation lifeSituation : lifeSituations) {
                lifeSituationNames.add(lifeSituation.getName());
            }
            // When joinOrNull returns null, the life situations row is left out below; the
            // receivers text works the same way.
            String lifeSituationsText = (String) FlowUtils.joinOrNull(lifeSituationNames, app.filial.NewlineConcatenator.INSTANCE);

            Iterable<Service.Receiver> receivers = service.getReceivers();
            ArrayList<String> receiverNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(receivers, 10));
            for (Service.Receiver receiver : receivers) {
                receiverNames.add(receiver.getName());
            }
            String receiversText = (String) FlowUtils.joinOrNull(receiverNames, app.filial.NewlineConcatenator.INSTANCE);

            // The time-term row appears when a time term is present and K0 is false for it. It
            // also appears when the region enables date calculation and the service has at least
            // one filial. Null zenlavia are passed on as an empty list.
            items = FlowUtils.listOfNotNull(
                    new ServiceDetailItem.ServiceNameItem(service.getFullName()),
                    service.getPaymentInfo() != null ? new ServiceDetailItem.TextItem(R.string.service_details_price, service.getPaymentInfo()) : null,
                    (service.getTimeTerm() != null && !kotlin.text.StringsKt.isBlank(service.getTimeTerm()) ||
                            RegionConfigHolder.getRegionConfig().isCalcDateEnabled() &&
                            (service.getZenlavia() != null && !service.getZenlavia().isEmpty())) ? new ServiceDetailItem.TimeTermItem(service.getTimeTerm(),
                            vs.getAuthorized(),
                            service.getZenlavia() != null ? service.getZenlavia() : EmptyList.INSTANCE,
                            vs.getOrderDate(),
                            vs.getFilialExtId(),
                            vs.getCalcDateState()) : null,
                    service.getResult() != null ? new ServiceDetailItem.TextItem(R.string.service_details_result, service.getResult()) : null,
                    service.getRejectReasons() != null ? new ServiceDetailItem.TextItem(R.string.service_details_reject_reasons, service.getRejectReasons()) : null,
                    service.getOtherText() != null ? new ServiceDetailItem.TextItem(R.string.service_details_other_text, service.getOtherText()) : null,
                    service.getDocumentsText() != null ? new ServiceDetailItem.TextItem(R.string.service_details_documents_text, service.getDocumentsText()) : null,
                    service.getServiceOrdering() != null ? new ServiceDetailItem.TextItem(R.string.service_details_service_ordering, service.getServiceOrdering()) : null,
                    service.getDepartment() != null && service.getDepartment().getName() != null ? new ServiceDetailItem.TextItem(R.string.service_details_department, service.getDepartment().getName()) : null,
                    lifeSituationsText != null ? new ServiceDetailItem.TextItem(R.string.service_details_life_situations, lifeSituationsText) : null,
                    receiversText != null ? new ServiceDetailItem.TextItem(R.string.service_details_receivers, receiversText) : null,
                    service.getOtherDocuments().isEmpty() ? null : new ServiceDetailItem.FilesItem(R.string.service_details_other_documents, service.getOtherDocuments()),
                    service.getLegalActsFiles().isEmpty() ? null : new ServiceDetailItem.FilesItem(R.string.service_details_legal_acts_files, service.getLegalActsFiles()),
                    service.getDocumentsFiles().isEmpty() ? null : new ServiceDetailItem.FilesItem(R.string.service_details_documents_files, service.getDocumentsFiles()),
                    service.getZenlavia() != null && !service.getZenlavia().isEmpty() ? new ServiceDetailItem.ZenlaviaItem(service.getZenlavia(), service.isEpgu(), vs.getUserZenlaviaIds(), vs.getExpanded()) : null,
                    vs.getAuthorized() && !((RegionConfigHolder.getRegionConfig() instanceof NsoConfig) ||
                            (RegionConfigHolder.getRegionConfig() instanceof KbrConfig) ||
                            (RegionConfigHolder.getRegionConfig() instanceof PskovSiteConfig)) ? ServiceDetailItem.RegisterItem.INSTANCE : null
            );
        } else {
            // Before a service is present the list becomes empty, so the adapter shows no rows.
            items = null;
        }
        items = items != null ? items : EmptyList.INSTANCE;
        // submit receives the full list on every render, including when the list is empty.
        mAdapter.submit(new BaseAdapter.Items<>(items, null));
    }

    /**
     * Every state passed to either overload must be a SearchState; any other type throws
     * ClassCastException.
     */
    @Override
    public final void render(LRViewState vs) {
        render((SearchState) vs);
    }

    @Override
    public final void render(Object vs) {
        render((SearchState) vs);
    }

    @Override
    public final Observable getOrderDateRelay() {
        return mOrderDateRelay;
    }

    @Override
    public final Observable getZenlaviaRelay() {
        // The adapter's errorMessages relay serves as the zenlavia relay; the next two getters
        // likewise return registerClicks and timeTermClicks.
        return mAdapter.errorMessages;
    }

    @Override
    public final Observable getCalcDateRelay() {
        return mAdapter.registerClicks;
    }

    @Override
    public final Observable getRefreshRelay() {
        return mAdapter.timeTermClicks;
    }

    /**
     * Returns null when the panel is not in the current view, because findCachedViewById then
     * returns null and the cast lets null through.
     */
    @Override
    public final RefreshController getLoadPanel() {
        LoadPanelImpl loadPanel = (LoadPanelImpl) findCachedViewById(R.id.lrPanelImpl);
        return loadPanel;
    }

    // Looks views up once per view lifecycle and caches them by id.
    public final View findCachedViewById(int id) {
        // If there is no root view yet, or the id is not in the hierarchy, the method returns null
        // and caches nothing, so a later call searches again.
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after super.onDestroyView drops references to the destroyed views, so
        // a recreated view never receives views from the old layout.
        clearViewCache();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled. A missing MILLIS_KEY
        // extra yields 0L, which becomes a Date at the Unix epoch.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            mOrderDateRelay.onNext(new Date(data.getLongExtra("MILLIS_KEY", 0L)));
        }
    }

    // Closes an open filial drop-down instead of leaving the screen.
    @Override
    public final boolean handleBackPress() {
        // Holders are kept through weak references, and cleared references are skipped. The first
        // holder whose filial drop-down is showing has it dismissed, and true marks the back press
        // as consumed. If no drop-down is showing, false leaves back handling to the caller.
        LinkedHashSet holders = mAdapter.attachedHolders;
        if (holders.isEmpty()) {
            return false;
        }
        Iterator iterator = holders.iterator();
        while (iterator.hasNext()) {
            // Every live entry must refer to a CalcDateHolder, because this cast throws for any
            // other holder type.
            RecyclerView.ViewHolder holder = (CalcDateHolder) ((WeakReference) iterator.next()).get();
            if (holder != null) {
                boolean popupShowing = ((AutoCompleteTextView) holder.itemView.findViewById(R.id.calcDateFilial_TextView))
                        .isPopupShowing();
                if (popupShowing) {
                    ((AutoCompleteTextView) holder.itemView.findViewById(R.id.calcDateFilial_TextView))
                            .dismissDropDown();
                    return true;
                }
            }
        }
        return false;
    }
}
