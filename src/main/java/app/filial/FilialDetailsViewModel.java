package app.filial;

import com.sc.mfclocal.model.entity.FilialDetails;

import ee.Intrinsics;

import app.repository.ContentSource;
import app.repository.ZenlaviaRepository;
import app.repository.UserSessionStore;

import gd.c0_2;
import gd.h0_2;
import gd.h_2;
import gd.p_2;
import gd.y_2;

import kotlin.NoWhenBranchMatchedException;

import mvi.Change;

import o3.ZenlaviaInteractor;

import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;

import tc.Observable;
import tc.r_2;

import scheduling.UiSchedulerProvider;

import zalvedex.AdditionalServicesMapper;

import norbeza.FilialDetailsMapper;

import app.registration2.ResultMapper;

/**
 * Load/refresh presenter for one filial's details, which also tracks the user location and the
 * my-filial toggle.
 */
public final class FilialDetailsViewModel extends LRPresenter<FilialDetailsViewState, FilialDetails> {
    public static final int DEFAULT_VALUE = 0;
    public final String filialSlug;
    public final ZenlaviaInteractor dataSource;
    public final FilialDetailsViewState viewState;
    public final h0_2 stateHolder;
    public final Observable<Change> events;
    public final io.reactivex.Observable refreshEvents = share(fromIntent(new app.mapping.ResultMapper(0)));

    public FilialDetailsViewModel(String filialSlug, ZenlaviaInteractor zenlaviaInteractor, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        Intrinsics.e(filialSlug, "filialSlug");
        Intrinsics.e(uiSchedulerProvider, "uiSchedulerProvider");
        this.filialSlug = filialSlug;
        this.dataSource = zenlaviaInteractor;
        LRModel state = LRPresenter.initialModel;
        // Login status is read once here. No event in reduce changes it later, because every copy
        // mask keeps bit 8.
        boolean isLoggedIn = ((UserSessionStore) zenlaviaInteractor.userSessionStore).isLoggedIn();
        // Starts with no details, no location and both my-filial flags false, so distanceMeters
        // stays null until details and location are both present.
        this.viewState = new FilialDetailsViewState(state, null, null, isLoggedIn, false, false);
        this.stateHolder = createStateHolder(wrapMapper(new ResultMapper(1)));
        Observable<Change> loadRefreshChanges = LRPresenter.mergeStreams(this);
        c0_2 locationStates = ((ContentSource) zenlaviaInteractor.contentSource).getState();
        // Only content-source states that carry a user location get through. UserLocationExtractor
        // relies on this and never emits null.
        p_2 withUserLocation = new p_2<>(locationStates, new HasUserLocationFilter());
        y_2 userLocations = new y_2<>(withUserLocation, new UserLocationExtractor());
        y_2 locationChanges = new y_2<>(userLocations, new AdditionalServicesMapper(3));
        // A filial id exists only after details load, so this stream stays silent until
        // onModelLoaded has run.
        p_2 withFilialId = new p_2<>(this.viewStateObservable, new HasFilialFilter());
        y_2 filialIds = new y_2<>(withFilialId, new FilialIdExtractor());
        // Load/refresh changes, location changes and the id-driven changes share one event stream,
        // which reduce consumes.
        Observable merged = Observable.merge(loadRefreshChanges, locationChanges,
                new h_2<>(filialIds).t(new FilialDetailsMapper(1, this)));
        Intrinsics.d(merged, "merge(\n            loadR\u2026                  }\n    )");
        this.events = merged;
    }

    @Override 
    public FilialDetailsViewState getInitialState() {
        return this.viewState;
    }

    @Override 
    public Observable<Change> getEvents() {
        return this.events;
    }

    @Override 
    public FilialDetailsViewState reduce(FilialDetailsViewState state, Change change) {
        FilialDetailsViewState newState;
        Intrinsics.e(state, "vs");
        Intrinsics.e(change, "change");
        if (!(change instanceof FilialEvent)) {
            // Anything that is not a FilialEvent, such as a load/refresh change, goes to the base
            // reducer.
            return (FilialDetailsViewState) super.reduce(state, change);
        }
        FilialEvent filialEvent = (FilialEvent) change;
        if (filialEvent instanceof FilialEvent.UserLocationChanged) {
            // Mask 59 (1+2+8+16+32) clears only bit 4, so only userLocation is replaced.
            newState = FilialDetailsViewState.copy(state, null, null, ((FilialEvent.UserLocationChanged) change).userLocation, false, false, 59);
        } else if (filialEvent instanceof FilialEvent.IsMyFilialChanged) {
            // Mask 47 (1+2+4+8+32) clears only bit 16, so only isMyFilial is replaced.
            newState = FilialDetailsViewState.copy(state, null, null, null, ((FilialEvent.IsMyFilialChanged) change).isMyFilial, false, 47);
        } else if (Intrinsics.areEqual(filialEvent, FilialEvent.ToggleMyFilialRequested.INSTANCE)) {
            // Mask 31 clears only bit 32, so the toggling flag is set and isMyFilial keeps its
            // value.
            newState = FilialDetailsViewState.copy(state, null, null, null, false, true, 31);
        } else if (Intrinsics.areEqual(filialEvent, FilialEvent.ToggleMyFilialSucceeded.INSTANCE)) {
            // Succeeded and Completed both only clear the toggling flag. isMyFilial changes only
            // through IsMyFilialChanged.
            newState = FilialDetailsViewState.copy(state, null, null, null, false, false, 31);
        } else if (Intrinsics.areEqual(filialEvent, FilialEvent.ToggleMyFilialCompleted.INSTANCE)) {
            newState = FilialDetailsViewState.copy(state, null, null, null, false, false, 31);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return newState;
    }

    @Override 
    public boolean isRefreshable() {
        return false;
    }

    @Override 
    public FilialDetailsViewState onModelLoaded(FilialDetailsViewState currentState, FilialDetails model) {
        Intrinsics.e(currentState, "<this>");
        Intrinsics.e(model, "i");
        // Mask 61 (1+4+8+16+32) clears only bit 2, which replaces filialDetails and recomputes
        // distanceMeters.
        return FilialDetailsViewState.copy(currentState, null, model, null, false, false, 61);
    }

    @Override 
    public r_2<FilialDetails> loadModel(Object obj) {
        Intrinsics.e(obj, "additionalKey");
        // additionalKey is not used; every load fetches by the slug given at construction.
        return ((ZenlaviaRepository) this.dataSource.zenlaviaRepository).getFilialDetails(this.filialSlug, false);
    }
}
