/*
 * Feedback draft store: save and delete take a FeedbackDraft and complete without value; loading
 * yields a Single.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.sc.mfclocal.model.entity.FeedbackDraft;

public interface FeedbackDraftRepository {

    Completable saveDraft(FeedbackDraft draft);

    Completable observeDraft();

    Single loadDraft();

    Completable deleteDraft(FeedbackDraft draft);
}
