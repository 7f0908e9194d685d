package feedback;

import zalvedex.AdditionalServicesMapper;

import com.sc.mfclocal.model.entity.FeedbackDraft;

import ee.i_2;

import gd.h0_2;
import gd.k0_2;
import gd.o0_2;
import gd.p0_2;
import gd.y_2;

import kotlin.NoWhenBranchMatchedException;

import mapping.ResultMapper;

import mvi.Change;
import mvi.ViewModelPresenter;

import norbeza.NorbeZaMapper2;
import norbeza.NorbeZaResultMapper;

import repository.FeedbackRepository;

import scheduling.UiSchedulerProvider;

import tc.m_2;

import whereToGo.ActionSourceMapper;
import wheretogo.ChangeMapper;
import wheretogo.FilialMapper;
import whereToGo.ResultMapper2;

/**
 * Builds the feedback draft from page events, message edits and send results, and exposes the
 * changes the reducer consumes.
 */
public final class FeedbackPresenter extends ViewModelPresenter
{
    public final FeedbackRepository feedbackRepository;
    public final FeedbackViewState viewState;
    public final h0_2 draftChanges;
    public final m_2<Change> states;

    public FeedbackPresenter(FeedbackRepository feedbackRepository,
                             UiSchedulerProvider uiSchedulerProvider)
    {
        super(uiSchedulerProvider);
        i_2.e(uiSchedulerProvider, "uiSchedulerProvider");
        this.feedbackRepository = feedbackRepository;

        // sent is used twice below: for send-success changes and inside the draft stream.
        h0_2 sent = replayStream(new fd.c_2<>(fromIntent(new ResultMapper(4)), new FeedbackSendMapper(this, 0)));

        y_2 sendSuccessChanges = new y_2<>(sent, new NorbeZaResultMapper(8));
        m_2 eventSource[] = new m_2[2];
        eventSource[0] = new y_2<>(
                fromIntent(new FeedbackStreamSelector(0)),
                        new ChangeMapper(10));
        eventSource[1] = new y_2<>(
            fromIntent(new ActionSourceMapper(1)),
                        new ResultMapper2(11));
        m_2 drafState = m_2.o(sendSuccessChanges, new p0_2<>(m_2.n(util.FlowUtils.listOf(eventSource)), sent));
        // The draft is built up starting from FeedbackDraft EMPTY.
        k0_2 draftObservable = drafState.q(FeedbackDraft.Companion.getEMPTY(), new ResultMapper(1));

        draftChanges = this.replayStream(new o0_2<>(draftObservable));

        m_2<Change> states = m_2.o(
                new y_2<>(this.draftChanges, new AdditionalServicesMapper(8)),
                fromIntent(new ResultMapper(5))
                .v(this.draftChanges, new ResultMapper(2))
                .t(new NorbeZaMapper2(5, this))
        );

        i_2.d(states, "merge(\n            draft\u2026                  }\n    )");
        this.states = states;
        // Starts with no draft and not sending. The fragment renders nothing draft-related until a
        // draft arrives.
        viewState = new FeedbackViewState(null, false);
    }

    @Override
    public final Object reduce(Object o, Change change)
    {
        try
        {
            FeedbackViewState vs = (FeedbackViewState)o;
            FeedbackViewState vs2;
            i_2.e(vs, "vs");
            i_2.e(change, "change");
            // Only FeedbackChange values are accepted. Anything else throws and is rethrown as is.
            if (!(change instanceof FeedbackChange))
                throw new Exception();
            final FeedbackChange it = (FeedbackChange)change;
            if (it instanceof FeedbackChange.DraftChanged)
            {
                // Mask 2 keeps isSending and replaces the draft. The other branches use mask 1 to
                // keep the draft and set isSending.
                vs2 = FeedbackViewState.copy(vs,
                        ((FeedbackChange.DraftChanged)change).draft, false, 2);
            }
            else if (i_2.a(it, FeedbackChange.SendRequested.INSTANCE))
            {
                vs2 = FeedbackViewState.copy(vs, null, true, 1);
            }
            else if (i_2.a(it, FeedbackChange.SendCompleted.INSTANCE))
            {
                vs2 = FeedbackViewState.copy(vs, null, false, 1);
            }
            else
            {
                if (!i_2.a(it, FeedbackChange.SendCancelled.INSTANCE))
                    throw new NoWhenBranchMatchedException();
                vs2 = FeedbackViewState.copy(vs, null, false, 1);
            }
            return vs2;
        }
        catch (Throwable thrown)
        {
            // Lets checked exceptions leave reduce without declaring them.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void bindIntents()
    {
        super.bindIntents();
        h0_2 changes = draftChanges;
        m_2 obs = new o0_2<>(changes).t(new FilialMapper(5, this));
        i_2.d(obs, "draftChanges\n           \u2026it).toObservable<Any>() }");
        // Besides the base intents, draft changes get their own binding.
        bindStream(obs);
    }

    @Override
    public final Object getInitialState()
    {
        return viewState;
    }

    @Override
    public final m_2<Change> getStates()
    {
        return states;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Never returns normally. Callers write "throw rethrow(...)" so the compiler treats the
        // branch as ended.
        throw (T) thrown;
    }
}
