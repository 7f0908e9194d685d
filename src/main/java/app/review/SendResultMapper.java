package app.review;

import app.repository.ReviewDraftRepository;

import com.sc.mfclocal.model.entity.ReviewDraft;

import io.reactivex.functions.Function;

import mvi.Change;

/**
 * Sends the review draft: Sending first, then Dismissed after the review is posted and the stored
 * draft cleared (SendSucceeded goes out), or NotSending after a failure (SendFailed goes out).
 */
public final class SendResultMapper implements Function<Object, Object> {
    public final ReviewViewModel viewModel;
    public final int kind;

    public SendResultMapper(ReviewViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ReviewDraftRepository store = viewModel.repos.reviewStore;
        // saveDraft posts the review; observeDraft clears the stored draft.
        return store.saveDraft((ReviewDraft) value).andThen(store.observeDraft())
                .doOnComplete(() -> viewModel.events.onNext(ReviewSendResult.SendSucceeded.INSTANCE))
                .toSingleDefault((Change) ReviewFragmentEvent.Dismissed.INSTANCE)
                .onErrorReturn(error -> {
                    viewModel.events.onNext(ReviewSendResult.SendFailed.INSTANCE);
                    return ReviewFragmentEvent.NotSending.INSTANCE;
                })
                .toObservable().startWith(ReviewFragmentEvent.Sending.INSTANCE);
    }
}
