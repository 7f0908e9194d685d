package feedback;

import app.cabinet.SwitchingCallback;

import app.repository.FeedbackDraftRepository;

import ee.i_2;

import logging.RemoteConfigLog;

import mvi.ViewModelPresenter;

/**
 * Two roles chosen by index. With 0, a send intent continues with loading the saved draft. With
 * any other value, a send error is handled.
 */
public final class FeedbackSendMapper implements xc.f_2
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
                i_2.e(presenter, "this$0");
                i_2.e(o, "it");
                return new hd.i_2<>(((FeedbackDraftRepository)presenter.feedbackRepository.draftRepository)
                        .loadDraft(), new SwitchingCallback(2, presenter));
            }

            default:
            {
                ViewModelPresenter presenter = this.presenter;
                Throwable error = (Throwable)o;
                i_2.e(presenter, "this$0");
                i_2.e(error, "it");
                // A failed send is logged and reported to the view as SendError. Returning
                // SendCompleted lets the reducer clear isSending.
                RemoteConfigLog.logError("FeedbackPresenter send", error);
                presenter.eventRelay.emit(FeedbackEvent.SendError.INSTANCE);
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
