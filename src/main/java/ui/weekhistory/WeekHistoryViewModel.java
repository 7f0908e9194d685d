/*
 * Load-and-refresh presenter for one branch's week history. Its constructor fixes the branch id,
 * the repository holder and an initial view state with no history, then builds the state stream
 * through LRPresenter.mergeStreams. loadModel fetches data for the branch and maps it into a
 * WeekHistory, and onModelLoaded copies that result into the current view state.
 */
package ui.weekhistory;

import app.dialog.DelegateHolder;
import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.StateProvider;
import app.repository.ProfileRepository;

import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.model.entity.WeekHistory;

import kotlin.jvm.internal.Intrinsics;

import mvi.Change;

import org.jetbrains.annotations.NotNull;

import scheduling.UiSchedulerProvider;

import io.reactivex.Single;
import io.reactivex.Observable;


import whereToGo.ResultMapper2;

public final class WeekHistoryViewModel extends LRPresenter {

    public static final int DEFAULT_ID = 0;

    public static final int SCREEN_ID = 0;

    /**
     * The repository argument is not null-checked, unlike the other two arguments.
     */
    public WeekHistoryViewModel(final String filialUuid, final DelegateHolder repository, final UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(filialUuid, "filialUuid");
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");

        this.filialUuid = filialUuid;
        this.repository = repository;
        LRModel emptyState = LRPresenter.emptyState;
        // The initial state starts from the shared empty load/refresh model with both other fields
        // null, so the fragment's first render draws nothing until data arrives.
        initialState = new WeekHistoryViewState(emptyState, null, null);
        // initialState is assigned before this call, so mergeStreams receives a presenter whose
        // initial state is already set.
        Observable<Change> observable = LRPresenter.mergeStreams(this);
        this.stateFlow = observable;
    }

    public final String filialUuid;

    public final DelegateHolder repository;

    public final WeekHistoryViewState initialState;

    public final Observable<Change> stateFlow;

    @Override
    public final StateProvider onModelLoaded(@NotNull final StateProvider subState, @NotNull final Object i) {
        final WeekHistoryViewState state = (WeekHistoryViewState) subState;
        final WeekHistory weekHistory = (WeekHistory) i;
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(weekHistory, "i");
        // Returns a new state built from the previous one and the loaded history; the input state
        // object itself is not modified.
        return WeekHistoryViewState.copy$default(state, null, weekHistory, 5);
    }

    @NotNull
    @Override
    public final Single<WeekHistory> loadModel(@NotNull final Object additionalKey) {
        // additionalKey must be non-null but is not used to choose what is loaded; only filialUuid
        // is.
        Intrinsics.checkNotNullParameter(additionalKey, "additionalKey");
        final DelegateHolder repository = this.repository;
        final String filialUuid = this.filialUuid;

        repository.getClass();
        Intrinsics.checkNotNullParameter(filialUuid, "filialUuid");

        // The repository value is cast to ProfileRepository and deleteProfile is called with the
        // branch id, giving a single FilialDetails result.
        final Single<FilialDetails> source = ((ProfileRepository) (repository.value)).deleteProfile(filialUuid);
        final ResultMapper2 weekHistoryMapper = new ResultMapper2(5);

        source.getClass();
        // Each FilialDetails emitted by the source is mapped through ResultMapper2, and that
        // mapper's output is what onModelLoaded receives.
        return source.map(weekHistoryMapper);
    }

    @Override
    public final Object getInitialState() {
        return this.initialState;
    }

    @Override
    public final Observable<Change> getStates() {
        return this.stateFlow;
    }
}
