/*
 * Presenter for the review form. It merges page edits and four field streams into successive
 * ReviewDraft values and turns send intents into results. Each update is a function that scan
 * applies to the previous draft, and the shared draftStore feeds both state changes and sends.
 * reduce folds ReviewFragmentEvent changes into ReviewState, replacing the draft or switching
 * progress; the initial state has no draft and no progress.
 */
package app.review;

import com.sc.mfclocal.model.entity.ReviewDraft;

import zalvedex.AdditionalServicesMapper;
import app.cabinet.SwitchingCallback;
import app.mapping.ResultMapper;

import feedback.FeedbackStreamSelector;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import norbeza.NorbeZaMapper2;
import norbeza.NorbeZaResultMapper;

import mvi.ViewModelPresenter;
import mvi.Change;

import repository.ReviewRepositories;

import scheduling.UiSchedulerProvider;

import whereToGo.ActionSourceMapper;

public final class ReviewViewModel extends ViewModelPresenter {

    public final ReviewRepositories repos;
    public final Observable draftStore;
    public final Observable<Change> states;
    public final ReviewState initialState;

    @Override
    public final void bindIntents() {
        super.bindIntents();
        Observable draftStore = this.draftStore;
        // draftStore already drops the scan seed, and skip(1) here drops the first real draft too,
        // so this stream reacts from the second draft on.
        Observable drafts = draftStore.skip(1).switchMap(new NorbeZaMapper2(6, this));
        bindStream(drafts);
    }

    @Override
    public final Object reduce(Object state, Change change) {
        ReviewState viewState = (ReviewState) state;
        if (!(change instanceof ReviewFragmentEvent)) {
            // Any change that is not a ReviewFragmentEvent throws a plain checked Exception
            // through sneakyThrow.
            throw sneakyThrow(new Exception());
        }

        ReviewFragmentEvent event = (ReviewFragmentEvent) change;
        ReviewState newState;
        if (event instanceof ReviewFragmentEvent.DraftChanged) {
            // DraftChanged swaps the draft and keeps progress. Sending sets progress true, and
            // NotSending and Dismissed set it false; each of these keeps the draft.
            newState = viewState.copy(((ReviewFragmentEvent.DraftChanged) change).draft, viewState.progress);
        } else if (Intrinsics.areEqual(event, ReviewFragmentEvent.Sending.INSTANCE)) {
            newState = viewState.copy(viewState.draft, true);
        } else if (Intrinsics.areEqual(event, ReviewFragmentEvent.NotSending.INSTANCE)) {
            newState = viewState.copy(viewState.draft, false);
        } else {
            if (!Intrinsics.areEqual(event, ReviewFragmentEvent.Dismissed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            newState = viewState.copy(viewState.draft, false);
        }
        return newState;
    }

    @Override
    public final Object getInitialState() {
        return initialState;
    }

    @Override
    public final Observable<Change> getStates() {
        return this.states;
    }

    /**
     * Сводит изменения страниц и полей формы в один черновик,
     * отправка берет последний черновик.
     */
    public ReviewViewModel(ReviewRepositories repos, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);

        this.repos = repos;
        Observable pagesSource = this.fromIntent(new AdditionalServicesMapper(2));
        SwitchingCallback pagesHandler = new SwitchingCallback(3, this);
        // switchMapSingle drops a pending result when a newer page intent arrives. share lets the
        // map below and skipUntil use one upstream.
        Observable pagesChanges = this.share(pagesSource.switchMapSingle(pagesHandler));
        AdditionalServicesMapper pagesMapper = new AdditionalServicesMapper(9);
        Observable pageUpdates = pagesChanges.map(pagesMapper);

        Observable[] fieldChanges = new Observable[4];
        Observable firstSource = this.fromIntent(new ResultMapper(6));
        ResultMapper firstMapper = new ResultMapper(12);
        fieldChanges[0] = firstSource.map(firstMapper);
        Observable secondSource = this.fromIntent(new AdditionalServicesMapper(3));
        NorbeZaResultMapper secondMapper = new NorbeZaResultMapper(11);
        fieldChanges[1] = secondSource.map(secondMapper);
        Observable thirdSource = this.fromIntent(new FeedbackStreamSelector(1));
        whereToGo.ResultMapper thirdMapper = new whereToGo.ResultMapper(12);
        fieldChanges[2] = thirdSource.map(thirdMapper);
        Observable fourthSource = this.fromIntent(new ActionSourceMapper(3));
        NorbeZaResultMapper fourthMapper = new NorbeZaResultMapper(10);
        fieldChanges[3] = fourthSource.map(fourthMapper);

        Observable fieldUpdates = Observable.merge((Iterable) util.FlowUtils.listOf(fieldChanges));
        // Field edits are ignored until pagesChanges has emitted once. Example: with seed EMPTY, a
        // page update P makes scan emit EMPTY and then P(EMPTY), and a later field change F gives
        // F(P(EMPTY)).
        Observable drafts = Observable.merge(pageUpdates, fieldUpdates.skipUntil(pagesChanges))
                .scan(ReviewDraft.Companion.getEMPTY(), new DraftReducer());
        // skip(1) drops the EMPTY seed that scan emits first.
        this.draftStore = this.share(drafts.skip(1));

        whereToGo.ResultMapper draftMapper = new whereToGo.ResultMapper(11);
        // A send intent takes the latest draft, and withLatestFrom drops any send made before the
        // first draft. A new send cancels the previous one through switchMap.
        Observable merged = Observable.merge(this.draftStore.map(draftMapper),
                this.fromIntent(new ActionSourceMapper(2)).withLatestFrom(this.draftStore, new ResultMapper(2))
                        .switchMap(new SendResultMapper(this, 0)));

        this.states = merged;
        this.initialState = new ReviewState(null, false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
