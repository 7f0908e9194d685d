package repository;

import app.repository.FeedbackDraftRepository;

/** The feedback screen's two sources: the sending service and the draft store. */
public final class FeedbackRepository {
    public final FeedbackDraftRepository feedbackService;
    public final FeedbackDraftRepository draftRepository;

    public FeedbackRepository(FeedbackDraftRepository feedbackService, FeedbackDraftRepository draftRepository) {
        this.feedbackService = feedbackService;
        this.draftRepository = draftRepository;
    }
}
