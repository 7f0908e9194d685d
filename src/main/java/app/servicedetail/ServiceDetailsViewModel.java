/*
 * Drives the service details screen by loading one Service by its slug and keeping everything the
 * screen shows in a SearchState. That state holds the signed-in flag, the user's zenlavia ids, the
 * expand flag, and the date-calculation inputs and result, and reduce updates it. The constructor
 * wires the intents and repository streams into one merged change stream. One branch of that
 * stream combines calculation triggers with the latest state and, once a filial ext id and an
 * order date are both set, asks the repository for the date through ServiceDetailsFunction.
 * Changes that are not ServiceDetailsChange fall through reduce to LRPresenter.
 */
package app.servicedetail;

import android.content.Context;

import com.sc.mfclocal.model.entity.Service;

import java.util.Date;
import java.util.List;

import zalvedex.AdditionalServicesMapper;
import feedback.FeedbackStreamSelector;
import util.FlowUtils;
import app.interactor.ServiceDetailsDeps;
import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.LRViewState;
import app.mapping.ResultMapper;
import mvi.Change;
import norbeza.NorbeZaResultMapper;
import app.repository.ServiceRepository;
import app.repository.UserSessionStore;
import scheduling.UiSchedulerProvider;
import app.flow.Resource;
import whereToGo.ActionSourceMapper;
import app.loadrefresh.StateProvider;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;


public final class ServiceDetailsViewModel extends LRPresenter {

    public final ServiceDetailsDeps repository;

    public final String serviceSlug;
    public static final int STATE_ID = 0;

    public static final int DEFAULT_CODE = 0;

    /**
     * additionalKey is not used; every load asks the repository for the same slug.
     */
    @Override
    public final Single<Service> loadModel(Object additionalKey) {
        ServiceDetailsDeps repository = this.repository;
        String serviceSlug = this.serviceSlug;
        return ((ServiceRepository) repository.serviceRepository).findService(serviceSlug);
    }

    /**
     * Copies every field of the current state and adds only the loaded service, so calculation
     * inputs picked before the load are kept.
     */
    @Override
    public final StateProvider onModelLoaded(StateProvider state, Object service) {
        SearchState s = (SearchState) state;
        Service serv = (Service) service;
        SearchState vs = new SearchState(s.getLrModel(), s.getAuthorized(), s.getUserZenlaviaIds(), serv, s.getExpanded(), s.getOrderDate(), s.getFilialExtId(), s.getCalcDateState());
        return vs;
    }

    public final SearchState initialState;

    public final Observable<Change> stateStream;

    public ServiceDetailsViewModel(
            Context context,
            String serviceSlug,
            ServiceDetailsDeps repository,
            UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        this.serviceSlug = serviceSlug;
        this.repository = repository;

        android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        new com.google.gson.Gson();
        LRModel emptyModel = LRPresenter.emptyState;
        // The signed-in flag is read once here, and none of the ServiceDetailsChange branches in
        // reduce alters it.
        boolean loggedIn = ((UserSessionStore) repository.authRepository).isLoggedIn();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts with no service, expanded set to false, and no order date, filial or calculation
        // state. render therefore shows no rows, and the calculation filter blocks until both
        // inputs arrive.
        this.initialState = new SearchState(emptyModel, loggedIn, emptyList, null, false, null, null, null);

        // Both intents are used twice below, in their own mapped streams and among the calculation
        // triggers.
        // By what they carry (ServiceDetailsView): filialIntent the picked order date, calcDateIntent
        // the picked office's ext id; orderDateIntent below is the expand click.
        Observable filialIntent = this.share(intent(new FeedbackStreamSelector(2)));
        Observable calcDateIntent = this.share(intent(new ResultMapper(7)));

        Observable[] observables = new Observable[6];
        // Six sources feed the change stream: the base class's merged streams, zenlavia ids from
        // preferences, the expand click, the picked date, the picked filial, and the calculation
        // results.
        observables[0] = LRPresenter.mergeStreams(this);

        Observable userZenlaviaIds = ((UserSessionStore) repository.authRepository).getPreferences();
        ResultMapper userZenlaviaMapper = new ResultMapper(13);
        observables[1] = userZenlaviaIds.map(userZenlaviaMapper);

        Observable orderDateIntent = intent(new AdditionalServicesMapper(4));
        Observable orderDates = orderDateIntent;
        NorbeZaResultMapper orderDateMapper = new NorbeZaResultMapper(12);
        observables[2] = orderDates.map(orderDateMapper);

        AdditionalServicesMapper filialMapper = new AdditionalServicesMapper(10);
        observables[3] = filialIntent.map(filialMapper);

        io.reactivex.functions.Function calcDateMapper = new whereToGo.ResultMapper(13);
        observables[4] = calcDateIntent.map(calcDateMapper);

        // Every trigger is combined with the latest view state; only states with a filial and an order date start the calculation.
        // The triggers go through the UI scheduler after the changes they carry (subscribed first), so
        // each meets the state that already holds its own change.
        Observable triggersWithState = Observable.merge(intent(new ActionSourceMapper(4)), filialIntent, calcDateIntent)
                .observeOn(uiSchedulerProvider.getUiScheduler()).withLatestFrom(getViewStateObservable(), new ResultMapper(2));
        Observable completeInputs = triggersWithState.filter(new CalcDateInputsPresent<>());
        // switchMap keeps only the newest request. A new complete pair disposes the request still
        // in flight, so an older reply cannot overwrite the result for newer inputs.
        observables[5] = completeInputs.map(new CalcDateInputsMapper<>()).switchMap(new ServiceDetailsFunction(0, this));

        // The merged stream is built once per view model, and getStates returns that same
        // instance.
        Observable changeStream = Observable.merge((List) FlowUtils.listOf(observables));

        this.stateStream = changeStream;
    }

    @Override
    public final Object getInitialState() {
        return initialState;
    }

    @Override
    public final Observable<Change> getStates() {
        return stateStream;
    }

    /**
     * Each branch builds a new SearchState that copies every field except the one the change
     * carries. For example, with orderDate D and filialExtId X set, CalcDateSuccess(R) yields the
     * same state with calcDateState set to Resource.Success(R); CalcDateLoading and CalcDateEmpty
     * replace that field the same way. A ServiceDetailsChange that matches no branch throws
     * NoWhenBranchMatchedException.
     */
    public final SearchState reduce(SearchState vs, Change changes) {
        if (!(changes instanceof ServiceDetailsChange)) {
            return (SearchState) super.reduce(vs, changes);
        } else {
            ServiceDetailsChange change = (ServiceDetailsChange) changes;
            if (change instanceof ServiceDetailsChange.UserZenlaviaChanged) {
                List userZenlaviaIds = ((ServiceDetailsChange.UserZenlaviaChanged) changes).zenlaviaIds;
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), userZenlaviaIds, vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), vs.getCalcDateState());
            }
            if (Intrinsics.areEqual(change, ServiceDetailsChange.CalcDateRequested.INSTANCE)) {
                // CalcDateRequested sets expanded to true and leaves the calculation inputs and
                // result untouched.
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), true, vs.getOrderDate(), vs.getFilialExtId(), vs.getCalcDateState());
            }
            if (change instanceof ServiceDetailsChange.CalcDateOrderDateChanged) {
                Date orderDate = ((ServiceDetailsChange.CalcDateOrderDateChanged) changes).orderDate;
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), orderDate, vs.getFilialExtId(), vs.getCalcDateState());
            }
            if (change instanceof ServiceDetailsChange.CalcDateFilialExtIdChanged) {
                String filialExtId = ((ServiceDetailsChange.CalcDateFilialExtIdChanged) changes).filialExtId;
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), filialExtId, vs.getCalcDateState());
            }
            if (Intrinsics.areEqual(change, ServiceDetailsChange.CalcDateLoading.INSTANCE)) {
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), new Resource.Loading<>());
            }
            if (Intrinsics.areEqual(change, ServiceDetailsChange.CalcDateEmpty.INSTANCE)) {
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), new Resource.Empty<>());
            }
            if (change instanceof ServiceDetailsChange.CalcDateSuccess) {
                Date reglamentDate = ((ServiceDetailsChange.CalcDateSuccess) changes).reglamentDate;
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), new Resource.Success<>(reglamentDate));
            }

            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Both generic overloads cast and forward to the SearchState version, so any state passed in
     * must be a SearchState.
     */
    @Override
    public final Object reduce(Object s, Change c) {
        return reduce((SearchState) s, c);
    }

    public final LRViewState reduce(LRViewState s, Change c) {
        return reduce((SearchState) s, c);
    }
}
