package ui.weekhistory;

import app.dialog.DelegateHolder;
import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.StateProvider;
import app.repository.ProfileRepository;

import com.sc.mfclocal.model.entity.WeekHistory;

import ee.i_2;

import loadstate.LoadState;

import org.jetbrains.annotations.NotNull;

import scheduling.UiSchedulerProvider;

import streams.MappedSingle;
import streams.Source;

import tc.m_2;
import tc.r_2;

import whereToGo.ResultMapper2;

/**
 * Presenter that loads one filial's week history and folds each result into the view state.
 */
public final class WeekHistoryViewModel extends LRPresenter {

    public static final int DEFAULT_ID = 0;

    public WeekHistoryViewModel(final String filialUuid, final DelegateHolder repository, final UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        i_2.e(filialUuid, "filialUuid");
        i_2.e(uiSchedulerProvider, "uiSchedulerProvider");

        this.filialUuid = filialUuid;
        this.repository = repository;
        LRModel emptyState = LRPresenter.emptyState;
        // The initial state has no history, so loadLevels is null and the fragment draws nothing
        // until data arrives.
        initialState = new WeekHistoryViewState(emptyState, null, null);
        m_2<LoadState> observable = LRPresenter.mergeStreams(this);
        this.stateFlow = observable;
    }

    public final String filialUuid;

    public final DelegateHolder repository;

    public final WeekHistoryViewState initialState;

    public final m_2<LoadState> stateFlow;

    @Override
    public final StateProvider reduce(@NotNull final StateProvider subState, @NotNull final Object i) {
        final WeekHistoryViewState state = (WeekHistoryViewState) subState;
        final WeekHistory weekHistory = (WeekHistory) i;
        i_2.e(state, "<this>");
        i_2.e(weekHistory, "i");
        return WeekHistoryViewState.copy$default(state, null, weekHistory, 5);
    }

    @NotNull
    @Override
    public final r_2<WeekHistory> loadWeekHistory(@NotNull final Object additionalKey) {
        i_2.e(additionalKey, "additionalKey");
        final DelegateHolder repository = this.repository;
        final String filialUuid = this.filialUuid;

        repository.getClass();
        i_2.e(filialUuid, "filialUuid");

        final Source source = ((ProfileRepository) (repository.value)).deleteProfile(filialUuid);
        final ResultMapper2 weekHistoryMapper = new ResultMapper2(5);

        source.getClass();
        return new MappedSingle<>(source, weekHistoryMapper);
    }

    @Override
    public final Object getInitialState() {
        return this.initialState;
    }

    @Override
    public final m_2<LoadState> getStateFlow() {
        return this.stateFlow;
    }
}
