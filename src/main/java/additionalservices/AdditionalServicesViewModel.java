/*
 * Presenter of the additional services screen, built on LRPresenter. It starts from an empty
 * load-refresh state, fetches the list through the loader's repository in loadModel, and reduces
 * incoming changes into copies of AdditionalServicesViewState. Load-refresh changes go to the base
 * reducer; changes specific to this screen are handled here.
 */
package additionalservices;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.StateProvider;
import mvi.Change;
import app.repo.SmartConsultingRepositoryImpl;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import scheduling.UiSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

import whereToGo.ResultMapper;

public final class AdditionalServicesViewModel extends LRPresenter {

    /**
     * Its dataSource must be a SmartConsultingRepositoryImpl, because loadModel casts it.
     */
    public final ServiceDetailsLoader loader;
    public final Observable<Change> changes;
    public final AdditionalServicesViewState initialState;

    public AdditionalServicesViewModel(ServiceDetailsLoader loader, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        this.loader = loader;
        LRPresenter.Companion.getClass();
        LRModel emptyState = LRPresenter.emptyState;
        // receivedToken starts true and services starts null, so the fragment submits nothing
        // until a list arrives.
        this.initialState = new AdditionalServicesViewState(emptyState, true, null);
        // The merge holds a single stream: the load-refresh changes from mergeStreams.
        Observable oX = Observable.merge((Iterable) util.FlowUtils.listOf(LRPresenter.mergeStreams(this)));
        Intrinsics.checkNotNullExpressionValue(oX, "merge(listOf(loadRefreshPartialChanges()))");
        this.changes = oX;
    }

    /**
     * Initial view state.
     */
    @Override
    public Object getInitialState() {
        return this.initialState;
    }

    @Override
    public Observable<Change> getStates() {
        return this.changes;
    }

    /**
     * Puts the loaded list into the view state.
     */
    @Override
    public StateProvider onModelLoaded(StateProvider state, Object i) {
        Intrinsics.checkNotNullParameter((AdditionalServicesViewState) state, "<this>");
        Intrinsics.checkNotNullParameter((ArrayList) i, "i");
        // Mask 3 keeps the load-refresh model and receivedToken and takes the fetched list, e.g. a
        // state with receivedToken true gets the new list and keeps receivedToken true.
        return AdditionalServicesViewState.copy((AdditionalServicesViewState) state, null, (ArrayList) i, 3);
    }

    /**
     * Loads the additional services.
     */
    @Override
    public Single<ArrayList<Service.AdditionalService>> loadModel(Object additionalKey) {
        // The key is only null-checked, so every call fetches the same list.
        Intrinsics.checkNotNullParameter(additionalKey, "additionalKey");
        SmartConsultingRepositoryImpl repository = (SmartConsultingRepositoryImpl) this.loader.dataSource;
        Single single = repository.smartConsultingRest.getAdditionalServices();
        ResultMapper mapper = new ResultMapper(5);
        single.getClass();
        // The request runs on the repository's scheduler, and ResultMapper converts the response
        // before the list reaches onModelLoaded.
        return single.map(mapper).subscribeOn(repository.schedulers.getScheduler());
    }

    public final AdditionalServicesViewState reduce(AdditionalServicesViewState vs, Change change) {
        Intrinsics.checkNotNullParameter(vs, "vs");
        Intrinsics.checkNotNullParameter(change, "change");
        if (!(change instanceof AdditionalServicesChange)) {
            // Changes from the base load-refresh stream are reduced by LRPresenter.
            return (AdditionalServicesViewState) super.reduce(vs, change);
        }
        AdditionalServicesChange additionalServicesChange2 = (AdditionalServicesChange) change;
        if (additionalServicesChange2 instanceof AdditionalServicesChange.AdditionalServicesLoaded) {
            AdditionalServicesChange.AdditionalServicesLoaded additionalServicesLoaded = (AdditionalServicesChange.AdditionalServicesLoaded) change;
            // Mask 3 keeps the load-refresh model and receivedToken but takes null as the list, so
            // this change leaves services null.
            return AdditionalServicesViewState.copy(vs, null, null, 3);
        }
        // Reached only by an AdditionalServicesChange subtype other than AdditionalServicesLoaded.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Object reduce(Object state, Change change) {
        // Both generic overloads cast to AdditionalServicesViewState and call the typed reduce;
        // any other state type throws ClassCastException.
        return reduce((AdditionalServicesViewState) state, change);
    }

    @Override
    public StateProvider reduce(StateProvider state, Change change) {
        return reduce((AdditionalServicesViewState) state, change);
    }
}
