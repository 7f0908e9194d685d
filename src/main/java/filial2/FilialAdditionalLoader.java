/*
 * Presenter that loads the details for one filial slug and folds them into
 * FilialAdditionalViewState for the fragment. It starts from a state with an empty load model and
 * no details. The load/refresh base class calls loadModel to fetch and onModelLoaded to merge the
 * result into the current state, and getStates exposes the merged stream built in the constructor.
 * Refresh is turned off.
 */
package filial2;

import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.StateProvider;
import app.repository.ProfileRepository;

import com.sc.mfclocal.model.entity.FilialDetails;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import mvi.Change;

import repository.RepositoryHolder;

import scheduling.UiSchedulerProvider;

import io.reactivex.Observable;

import whereToGo.ResultMapper2;

public final class FilialAdditionalLoader extends LRPresenter {
    public final RepositoryHolder repository;
    public final FilialAdditionalViewState initialState;
    public final Observable<Change> stateProvider;
    public final String filialSlug;

    public FilialAdditionalLoader(String filialSlug, RepositoryHolder repository, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(filialSlug, "filialSlug");
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        this.filialSlug = filialSlug;
        this.repository = repository;
        // Every field, including the initial state, is assigned before mergeStreams is called with
        // this presenter, so the merge sees them set.
        this.initialState = new FilialAdditionalViewState(LRPresenter.emptyState, null);
        this.stateProvider = LRPresenter.mergeStreams(this);
    }

    @Override
    public final StateProvider onModelLoaded(StateProvider vs, Object model) {
        FilialAdditionalViewState state = (FilialAdditionalViewState) vs;
        FilialDetails details = (FilialDetails) model;
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(details, "i");
        LRModel lrModel = state.lrModel;
        Intrinsics.checkNotNullParameter(lrModel, "lrModel");
        return new FilialAdditionalViewState(lrModel, details);
    }

    @Override
    public final Single<FilialDetails> loadModel(Object additionalKey) {
        Intrinsics.checkNotNullParameter(additionalKey, "additionalKey");
        final RepositoryHolder repository = this.repository;
        final String filialSlug = this.filialSlug;
        Intrinsics.checkNotNullParameter(filialSlug, "slug");
        Single request = ((ProfileRepository) repository.profileRepository).setProfileFlag(filialSlug, false);
        ResultMapper2 mapper = new ResultMapper2(4);
        return request.flatMap(mapper);
    }

    @Override
    public final Object getInitialState() {
        return this.initialState;
    }

    @Override
    public final Observable<Change> getStates() {
        return this.stateProvider;
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }
}
