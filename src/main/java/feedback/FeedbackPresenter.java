/*
 * Turns feedback view intents into FeedbackChange values and folds them with reduce into
 * FeedbackViewState, starting from no draft and isSending false. Each matching intent loads the
 * stored draft. Edits from page events and a second intent stream are dropped until that load
 * emits. A scan then folds loaded drafts and edits into the current draft, starting from
 * FeedbackDraft EMPTY. draftChanges shares that draft; getStates maps it to changes and pairs
 * another intent with the latest draft, and bindIntents binds a stream driven by later drafts.
 */
package feedback;

import zalvedex.AdditionalServicesMapper;

import com.sc.mfclocal.model.entity.FeedbackDraft;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;

import app.mapping.ResultMapper;

import mvi.Change;
import mvi.ViewModelPresenter;

import norbeza.NorbeZaMapper2;
import norbeza.NorbeZaResultMapper;

import repository.FeedbackRepository;

import scheduling.UiSchedulerProvider;


import whereToGo.ActionSourceMapper;
import whereToGo.FilialMapper;
import whereToGo.ResultMapper2;

public final class FeedbackPresenter extends ViewModelPresenter
{
    public final FeedbackRepository feedbackRepository;
    public final FeedbackViewState viewState;
    /**
     * Latest folded draft, shared through replayStream so that all its subscribers reuse one scan.
     */
    public final Observable draftChanges;
    public final Observable<Change> states;

    public FeedbackPresenter(FeedbackRepository feedbackRepository,
                             UiSchedulerProvider uiSchedulerProvider)
    {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        this.feedbackRepository = feedbackRepository;

        // Each matching intent loads the stored draft through FeedbackSendMapper index 0, and
        // switchMapSingle drops a load still running when the next intent arrives. replayStream
        // shares that one load among the streams below.
        Observable sent = replayStream(fromIntent(new ResultMapper(4)).switchMapSingle(new FeedbackSendMapper(this, 0)));

        Observable sendSuccessChanges = sent.map(new NorbeZaResultMapper(8));
        Observable eventSource[] = new Observable[2];
        eventSource[0] = map(
                fromIntent(new FeedbackStreamSelector(0)),
                        new whereToGo.ResultMapper(10));
        eventSource[1] = map(
            fromIntent(new ActionSourceMapper(1)),
                        new ResultMapper2(11));
        // skipUntil(sent) drops page and other edit events until the first loaded draft has
        // emitted, so no edit is folded before the stored draft.
        Observable drafState = Observable.merge(sendSuccessChanges, Observable.merge((Iterable) util.FlowUtils.listOf(eventSource)).skipUntil(sent));
        Observable draftObservable = drafState.scan(FeedbackDraft.Companion.getEMPTY(), new ResultMapper(1));

        // The scan emits the EMPTY seed first; skip(1) drops it, so draftChanges starts with a
        // real fold.
        draftChanges = this.replayStream(draftObservable.skip(1));

        // withLatestFrom ignores these intents until draftChanges has emitted at least once, and
        // switchMap abandons the previous inner stream when the next intent arrives.
        Observable<Change> states = Observable.merge(
                this.draftChanges.map(new AdditionalServicesMapper(8)),
                fromIntent(new ResultMapper(5))
                .withLatestFrom(this.draftChanges, new ResultMapper(2))
                .switchMap(new NorbeZaMapper2(5, this))
        );

        Intrinsics.checkNotNullExpressionValue(states, "merge(\n            draft\u2026                  }\n    )");
        this.states = states;
        viewState = new FeedbackViewState(null, false);
    }

    @Override
    public final Object reduce(Object o, Change change)
    {
        try
        {
            FeedbackViewState vs = (FeedbackViewState)o;
            FeedbackViewState vs2;
            Intrinsics.checkNotNullParameter(vs, "vs");
            Intrinsics.checkNotNullParameter(change, "change");
            // A change of any other type raises a checked Exception, which rethrow passes on
            // unchecked.
            if (!(change instanceof FeedbackChange))
                throw new Exception();
            final FeedbackChange it = (FeedbackChange)change;
            if (it instanceof FeedbackChange.DraftChanged)
            {
                // Mask 2 keeps isSending and takes the new draft. In the other branches mask 1
                // keeps the draft and sets isSending: true on SendRequested, false on
                // SendCompleted or SendCancelled.
                vs2 = FeedbackViewState.copy(vs,
                        ((FeedbackChange.DraftChanged)change).draft, false, 2);
            }
            else if (Intrinsics.areEqual(it, FeedbackChange.SendRequested.INSTANCE))
            {
                vs2 = FeedbackViewState.copy(vs, null, true, 1);
            }
            else if (Intrinsics.areEqual(it, FeedbackChange.SendCompleted.INSTANCE))
            {
                vs2 = FeedbackViewState.copy(vs, null, false, 1);
            }
            else
            {
                if (!Intrinsics.areEqual(it, FeedbackChange.SendCancelled.INSTANCE))
                    throw new NoWhenBranchMatchedException();
                vs2 = FeedbackViewState.copy(vs, null, false, 1);
            }
            return vs2;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void bindIntents()
    {
        super.bindIntents();
        Observable changes = draftChanges;
        // skip(1) ignores the first draft this subscription sees, whether replayed or newly
        // loaded, so only later drafts reach FilialMapper. switchMap disposes the inner stream of
        // the previous draft.
        Observable obs = changes.skip(1).switchMap(new FilialMapper(5, this));
        Intrinsics.checkNotNullExpressionValue(obs, "draftChanges\n           \u2026it).toObservable<Any>() }");
        bindStream(obs);
    }

    @Override
    public final Object getInitialState()
    {
        return viewState;
    }

    @Override
    public final Observable<Change> getStates()
    {
        return states;
    }

    /** One subscription of source shared by all subscribers; a late subscriber gets the latest value. */
    private static Observable replayStream(Observable source)
    {
        return source.replay(1).refCount();
    }

    private static Observable map(Observable source, io.reactivex.functions.Function mapper)
    {
        return source.map(mapper);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
