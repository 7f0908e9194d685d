/*
 * Review draft store: save and delete take a ReviewDraft and complete without value; loading
 * yields a Single.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.sc.mfclocal.model.entity.ReviewDraft;

public interface ReviewDraftRepository {

    Completable saveDraft(ReviewDraft draft);

    Completable observeDraft();

    Single loadDraft();

    Completable deleteDraft(ReviewDraft draft);
}
