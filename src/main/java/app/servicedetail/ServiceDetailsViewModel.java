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
import app.state.LoadingState;
import whereToGo.ActionSourceMapper;
import app.whereToGo.ViewIntentSelector;

import gd.h0_2;
import gd.p_2;
import gd.s0_2;
import gd.w0;
import gd.y_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import tc.m_2;
import tc.r_2;

/**
 * Presenter for one service's details. It merges six change streams and reduces them into
 * SearchState.
 */
public final class ServiceDetailsViewModel extends LRPresenter {

    public final ServiceDetailsDeps repository;

    public final String serviceSlug;
    public static final int STATE_ID = 0;

    @Override
    public final r_2<Service> observeService(Object additionalKey) {
        ServiceDetailsDeps repository = this.repository;
        String serviceSlug = this.serviceSlug;
        return ((ServiceRepository) repository.serviceRepository).getService(serviceSlug);
    }

    @Override
    public final LRViewState withService(LRViewState state, Object service) {
        SearchState s = (SearchState) state;
        Service serv = (Service) service;
        // Copies every field and replaces only the service.
        SearchState vs = new SearchState(s.getLrModel(), s.getAuthorized(), s.getUserZenlaviaIds(), serv, s.getExpanded(), s.getOrderDate(), s.getFilialExtId(), s.getCalcDateState());
        return vs;
    }

    public final SearchState initialState;

    public final m_2<Change> stateStream;

    public ServiceDetailsViewModel(
            Context context,
            String serviceSlug,
            ServiceDetailsDeps repository,
            UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        this.serviceSlug = serviceSlug;
        this.repository = repository;

        f1.a_2.a(context);
        new r6.h_2();
        LRModel emptyModel = LRPresenter.EMPTY_LR_MODEL;
        // The initial authorized flag is the login state at construction time.
        boolean loggedIn = ((UserSessionStore) repository.authRepository).isLoggedIn();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts with no service, collapsed, and no order date, filial or calculation state.
        this.initialState = new SearchState(emptyModel, loggedIn, emptyList, null, false, null, null, null);

        // Both intents are used twice below, in their own mapped streams and among the calculation
        // triggers.
        h0_2 filialIntent = this.shared(intent(new FeedbackStreamSelector(2)));
        h0_2 calcDateIntent = this.shared(intent(new ResultMapper(7)));

        // All six slots are filled below before they are merged.
        m_2[] observables = new m_2[6];
        observables[0] = LRPresenter.mergeStreams(this);

        y_2 userZenlaviaIds = ((UserSessionStore) repository.authRepository).observeUserZenlaviaIds();
        ResultMapper userZenlaviaMapper = new ResultMapper(13);
        observables[1] = new y_2<>(userZenlaviaIds, userZenlaviaMapper);

        rd.e orderDateIntent = intent(new AdditionalServicesMapper(4));
        s0_2 orderDates = new s0_2<>(orderDateIntent);
        NorbeZaResultMapper orderDateMapper = new NorbeZaResultMapper(12);
        observables[2] = new y_2<>(orderDates, orderDateMapper);

        AdditionalServicesMapper filialMapper = new AdditionalServicesMapper(10);
        observables[3] = new y_2<>(filialIntent, filialMapper);

        ActionSourceMapper calcDateMapper = new ActionSourceMapper(13);
        observables[4] = new y_2<>(calcDateIntent, calcDateMapper);

        // Every trigger is combined with the latest view state; only states with a filial and an order date start the calculation.
        w0 triggersWithState = m_2.p(intent(new ViewIntentSelector(4)), filialIntent, calcDateIntent)
                .v(viewStateObservable, new ResultMapper(2));
        // Drops states lacking a filial ext id or an order date.
        p_2 completeInputs = new p_2<>(triggersWithState, new CalcDateInputsPresent<>());
        // Maps each remaining state to its (filialExtId, orderDate) pair, which
        // ServiceDetailsFunction kind 0 turns into a calculation request.
        observables[5] = new y_2<>(completeInputs, new CalcDateInputsMapper<>()).t(new ServiceDetailsFunction(0, this));

        // Merges all six streams into the single change stream returned by getPartialChanges.
        m_2 changeStream = m_2.n(FlowUtils.listOf(observables));

        this.stateStream = changeStream;
    }

    @Override
    public final Object getInitialState() {
        return initialState;
    }

    @Override
    public final m_2<Change> getPartialChanges() {
        return stateStream;
    }

    /**
     * Changes outside ServiceDetailsChange go to the base load/refresh reducer. Each branch copies
     * the state with one field replaced. Order-date and filial changes keep calcDateState, so an
     * earlier result stays until a Loading change arrives.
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
            // Singletons are matched through areEqual, which falls back to identity since these
            // classes do not override equals.
            if (Intrinsics.areEqual(change, ServiceDetailsChange.CalcDateRequested.INSTANCE)) {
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
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), new LoadingState.Loading<>());
            }
            if (Intrinsics.areEqual(change, ServiceDetailsChange.CalcDateEmpty.INSTANCE)) {
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), new LoadingState.Empty<>());
            }
            if (change instanceof ServiceDetailsChange.CalcDateSuccess) {
                Date reglamentDate = ((ServiceDetailsChange.CalcDateSuccess) changes).reglamentDate;
                return new SearchState(vs.getLrModel(), vs.getAuthorized(), vs.getUserZenlaviaIds(), vs.getService(), vs.getExpanded(), vs.getOrderDate(), vs.getFilialExtId(), new LoadingState.Success<>(reglamentDate));
            }

            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object reduce(Object s, Change c) {
        return reduce((SearchState) s, c);
    }

    @Override
    public final LRViewState reduce(LRViewState s, Change c) {
        return reduce((SearchState) s, c);
    }
}
