package app.repository;

import com.sc.mfclocal.model.entity.ReviewDraft;

/**
 * Same contract as the feedback draft repository, applied to ReviewDraft.
 */
public interface ReviewDraftRepository {

    cd.h_2 saveDraft(ReviewDraft draft);

    cd.d_2 observeDraft();

    hd.h_2 loadDraft();

    cd.d_2 deleteDraft(ReviewDraft draft);
}
