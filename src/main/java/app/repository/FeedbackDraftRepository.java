package app.repository;

import com.sc.mfclocal.model.entity.FeedbackDraft;

/**
 * Deleting needs the draft instance, while loading and observing take no key.
 */
public interface FeedbackDraftRepository {

    cd.h_2 saveDraft(FeedbackDraft draft);

    cd.d_2 observeDraft();

    hd.h_2 loadDraft();

    cd.d_2 deleteDraft(FeedbackDraft draft);
}
