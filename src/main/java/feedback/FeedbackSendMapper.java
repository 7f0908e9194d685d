/*
 * One Function class for two jobs of FeedbackPresenter, chosen by index. Index 0 loads the stored
 * draft and maps it with the presenter's callback; any other index handles a send error.
 */
package feedback;

import app.cabinet.SwitchingCallback;

import app.repository.FeedbackDraftRepository;

import kotlin.jvm.internal.Intrinsics;

import logging.RemoteConfigLog;

import mvi.ViewModelPresenter;

public final class FeedbackSendMapper implements io.reactivex.functions.Function
{
    public final int index;
    public final FeedbackPresenter presenter;

    @Override
    public final Object apply(Object o)
    {
        switch (index)
        {
            case 0:
            {
                FeedbackPresenter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(o, "it");
                // The input is ignored, and the draft repository must be a
                // FeedbackDraftRepository, or this cast throws.
                return ((FeedbackDraftRepository)presenter.feedbackRepository.draftRepository)
                        .loadDraft().map(new SwitchingCallback(2, presenter));
            }

            default:
            {
                // The input must be a Throwable here. The error is logged and SendError goes to
                // the view through events. SendCompleted is returned so that reduce clears
                // isSending.
                ViewModelPresenter presenter = this.presenter;
                Throwable error = (Throwable)o;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                RemoteConfigLog.logError("FeedbackPresenter send", error);
                presenter.events.onNext(FeedbackEvent.SendError.INSTANCE);
                return FeedbackChange.SendCompleted.INSTANCE;
            }
        }
    }

    public FeedbackSendMapper(FeedbackPresenter feedbackPresenter, int i)
    {
        index = i;
        presenter = feedbackPresenter;
    }
}
