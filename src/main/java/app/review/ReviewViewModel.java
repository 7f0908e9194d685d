package app.review;

import com.sc.mfclocal.model.entity.ReviewDraft;

import zalvedex.AdditionalServicesMapper;
import app.cabinet.SwitchingCallback;
import app.mapping.ResultMapper;

import feedback.FeedbackStreamSelector;

import gd.h0_2;
import gd.k0_2;
import gd.o0_2;
import gd.p0_2;
import gd.y_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import norbeza.NorbeZaMapper2;
import norbeza.NorbeZaResultMapper;

import mvi.ViewModelPresenter;
import mvi.Change;

import repository.ReviewRepositories;

import scheduling.UiSchedulerProvider;

import whereToGo.ActionSourceMapper;
import whereToGo.DraftResultMapper;

public final class ReviewViewModel extends ViewModelPresenter {

    public final ReviewRepositories repos;
    public final h0_2 draftStore;
    public final tc.m_2<Change> states;
    public final ReviewState initialState;

    @Override
    public final void onAttach() {
        super.onAttach();
        h0_2 draftStore = this.draftStore;
        // Subscribes to the shared draft store when attached.
        tc.m_2 drafts = new o0_2<>(draftStore).t(new NorbeZaMapper2(6, this));
        subscribe(drafts);
    }

    @Override
    public final Object reduce(Object state, Change change) {
        ReviewState viewState = (ReviewState) state;
        // Only ReviewFragmentEvent changes are expected. Anything else throws a checked Exception,
        // passed through sneakyThrow without wrapping or declaration.
        if (!(change instanceof ReviewFragmentEvent)) {
            throw sneakyThrow(new Exception());
        }

        ReviewFragmentEvent event = (ReviewFragmentEvent) change;
        ReviewState newState;
        if (event instanceof ReviewFragmentEvent.DraftChanged) {
            newState = viewState.copy(((ReviewFragmentEvent.DraftChanged) change).draft, viewState.progress);
        } else if (Intrinsics.areEqual(event, ReviewFragmentEvent.Sending.INSTANCE)) {
            newState = viewState.copy(viewState.draft, true);
        } else if (Intrinsics.areEqual(event, ReviewFragmentEvent.NotSending.INSTANCE)) {
            newState = viewState.copy(viewState.draft, false);
        } else {
            if (!Intrinsics.areEqual(event, ReviewFragmentEvent.Dismissed.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // Dismissed leaves state exactly as NotSending does: draft kept, progress off.
            newState = viewState.copy(viewState.draft, false);
        }
        return newState;
    }

    @Override
    public final Object getInitialState() {
        return initialState;
    }

    @Override
    public final tc.m_2<Change> getStates() {
        return this.states;
    }

    /**
     * Сводит изменения страниц и полей формы в один черновик,
     * отправка берет последний черновик.
     */
    public ReviewViewModel(ReviewRepositories repos, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);

        this.repos = repos;
        rd.e pagesSource = this.wrapSource(new AdditionalServicesMapper(2));
        SwitchingCallback pagesHandler = new SwitchingCallback(3, this);
        // Shared because pagesChanges is used twice below, once for page updates and once with the
        // field updates.
        h0_2 pagesChanges = this.shareSource(new fd.c_2<>(pagesSource, pagesHandler));
        AdditionalServicesMapper pagesMapper = new AdditionalServicesMapper(9);
        y_2 pageUpdates = new y_2<>(pagesChanges, pagesMapper);

        tc.m_2[] fieldChanges = new tc.m_2[4];
        rd.e firstSource = this.wrapSource(new ResultMapper(6));
        ResultMapper firstMapper = new ResultMapper(12);
        fieldChanges[0] = new y_2<>(firstSource, firstMapper);
        rd.e secondSource = this.wrapSource(new AdditionalServicesMapper(3));
        NorbeZaResultMapper secondMapper = new NorbeZaResultMapper(11);
        fieldChanges[1] = new y_2<>(secondSource, secondMapper);
        rd.e thirdSource = this.wrapSource(new FeedbackStreamSelector(1));
        DraftResultMapper thirdMapper = new DraftResultMapper(12);
        fieldChanges[2] = new y_2<>(thirdSource, thirdMapper);
        rd.e fourthSource = this.wrapSource(new ActionSourceMapper(3));
        NorbeZaResultMapper fourthMapper = new NorbeZaResultMapper(10);
        fieldChanges[3] = new y_2<>(fourthSource, fourthMapper);

        tc.m_2 fieldUpdates = tc.m_2.n(util.FlowUtils.listOf(fieldChanges));
        // DraftReducer applies each change function to the previous draft, starting from
        // ReviewDraft.EMPTY.
        k0_2 drafts = tc.m_2.o(pageUpdates, new p0_2<>(fieldUpdates, pagesChanges))
                .q(ReviewDraft.Companion.getEMPTY(), new DraftReducer());
        // Shared because the draft stream is read by onAttach, by the state stream and by the send
        // path.
        this.draftStore = this.shareSource(new o0_2<>(drafts));

        DraftResultMapper draftMapper = new DraftResultMapper(11);
        tc.m_2 merged = tc.m_2.o(new y_2<>(this.draftStore, draftMapper),
                this.wrapSource(new ActionSourceMapper(2)).v(this.draftStore, new ResultMapper(2))
                        .t(new SendResultMapper(this, 0)));

        this.states = merged;
        // The initial state has no draft and no progress, so render leaves the form untouched
        // until the first draft arrives.
        this.initialState = new ReviewState(null, false);
    }

    /**
     * Generic erasure lets any Throwable, checked included, escape without a throws clause. The
     * declared return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
