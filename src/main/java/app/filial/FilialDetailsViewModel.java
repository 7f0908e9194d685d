/*
 * Presents one filial's details, keyed by its slug, in an MVI loop. loadModel fetches the details,
 * onModelLoaded stores them in the view state, and reduce folds every other Change into that
 * state. The events stream merges the base load/refresh changes, updates derived from the content
 * source's user location, and a stream keyed by the loaded filial's id. That last stream reads the
 * presenter's own view states, so it starts only after a load has put a filial with an id into the
 * state, and it restarts only when that id changes.
 */
package app.filial;

import com.sc.mfclocal.model.entity.FilialDetails;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ContentSource;
import app.repository.ProfileRepository;
import app.repository.UserSessionStore;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;

import mvi.Change;

import o3.ZenlaviaInteractor;

import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;

import io.reactivex.Single;

import scheduling.UiSchedulerProvider;

import zalvedex.AdditionalServicesMapper;

import norbeza.FilialDetailsMapper;

import app.registration2.IntentBinder;

public final class FilialDetailsViewModel extends LRPresenter<Object, FilialDetails, FilialDetailsViewState, FilialDetailsView> {
    public static final int DEFAULT_VALUE = 0;
    public static final int SCREEN_ID = 0;
    public final String filialSlug;
    public final ZenlaviaInteractor dataSource;
    public final FilialDetailsViewState viewState;
    public final Observable<Object> refreshEvents;
    public final Observable<Change> events;

    public FilialDetailsViewModel(String filialSlug, ZenlaviaInteractor zenlaviaInteractor, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(filialSlug, "filialSlug");
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        this.filialSlug = filialSlug;
        this.dataSource = zenlaviaInteractor;
        LRModel state = LRPresenter.emptyState;
        boolean isLoggedIn = ((UserSessionStore) zenlaviaInteractor.userSessionStore).isLoggedIn();
        // The initial state has the empty load model, no details or location, and isMyFilial and
        // toggling both false. The login flag is sampled once here; reduce never changes
        // isUserAuthed afterwards because each of its copy masks keeps bit 8.
        this.viewState = new FilialDetailsViewState(state, null, null, isLoggedIn, false, false);
        // This field is assigned before mergeStreams(this) is called, so it is already set when
        // that call receives this presenter.
        this.refreshEvents = share(fromIntent(new IntentBinder(1)));
        Observable<Change> loadRefreshChanges = LRPresenter.mergeStreams(this);
        Observable locationStates = ((ContentSource) zenlaviaInteractor.contentSource).getState();
        // Only location states whose value is a non-null GeoPoint pass, because the following map
        // cannot emit null.
        Observable withUserLocation = locationStates.filter(new HasUserLocationFilter());
        Observable userLocations = withUserLocation.map(new UserLocationExtractor());
        Observable locationChanges = userLocations.map(new AdditionalServicesMapper(3));
        Observable withFilialId = getViewStateObservable().filter(new HasFilialFilter());
        Observable filialIds = withFilialId.map(new FilialIdExtractor());
        // distinctUntilChanged stops repeated states with the same id from restarting the
        // switchMap, which would cancel the work started for that id.
        Observable merged = Observable.merge(loadRefreshChanges, locationChanges,
                filialIds.distinctUntilChanged().switchMap(new FilialDetailsMapper(1, this)));
        Intrinsics.checkNotNullExpressionValue(merged, "merge(\n            loadR\u2026                  }\n    )");
        this.events = merged;
    }

    @Override 
    public FilialDetailsViewState getInitialState() {
        return this.viewState;
    }

    @Override 
    public Observable<Change> getStates() {
        return this.events;
    }

    @Override 
    public FilialDetailsViewState reduce(FilialDetailsViewState state, Change change) {
        FilialDetailsViewState newState;
        Intrinsics.checkNotNullParameter(state, "vs");
        Intrinsics.checkNotNullParameter(change, "change");
        // Changes that are not a FilialEvent, including FilialError, fall through to the base
        // reducer.
        if (!(change instanceof FilialEvent)) {
            return (FilialDetailsViewState) super.reduce(state, change);
        }
        FilialEvent filialEvent = (FilialEvent) change;
        if (filialEvent instanceof FilialEvent.UserLocationChanged) {
            // Mask 59 keeps every field but userLocation, so only the location, and with it the
            // derived distance, changes.
            newState = FilialDetailsViewState.copy(state, null, null, ((FilialEvent.UserLocationChanged) change).userLocation, false, false, 59);
        } else if (filialEvent instanceof FilialEvent.IsMyFilialChanged) {
            // Mask 47 replaces only isMyFilial.
            newState = FilialDetailsViewState.copy(state, null, null, null, ((FilialEvent.IsMyFilialChanged) change).isMyFilial, false, 47);
        } else if (Intrinsics.areEqual(filialEvent, FilialEvent.ToggleMyFilialRequested.INSTANCE)) {
            // Mask 31 replaces only isMyFilialToggling: the request sets it true, and both
            // succeeded and completed clear it.
            newState = FilialDetailsViewState.copy(state, null, null, null, false, true, 31);
        } else if (Intrinsics.areEqual(filialEvent, FilialEvent.ToggleMyFilialSucceeded.INSTANCE)) {
            newState = FilialDetailsViewState.copy(state, null, null, null, false, false, 31);
        } else if (Intrinsics.areEqual(filialEvent, FilialEvent.ToggleMyFilialCompleted.INSTANCE)) {
            newState = FilialDetailsViewState.copy(state, null, null, null, false, false, 31);
        } else {
            // Any new FilialEvent subclass needs a branch here, or reducing it throws.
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
        Intrinsics.checkNotNullParameter(currentState, "<this>");
        Intrinsics.checkNotNullParameter(model, "i");
        // Mask 61 replaces only filialDetails, which recomputes distanceMeters and feeds the id
        // stream built in the constructor.
        return FilialDetailsViewState.copy(currentState, null, model, null, false, false, 61);
    }

    @Override 
    public Single<FilialDetails> loadModel(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "additionalKey");
        // The key is only null-checked; the request always uses the slug given at construction and
        // false.
        return ((ProfileRepository) this.dataSource.zenlaviaRepository).setProfileFlag(this.filialSlug, false);
    }
}
