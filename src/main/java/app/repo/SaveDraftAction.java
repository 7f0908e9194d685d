/*
 * Stores a review draft. Under the DraftStore lock it sets the cache to the draft and writes the
 * draft's Gson JSON under the "draft" preference key, so reads through getValue see it at once
 * from the cache.
 */
package app.repo;

import com.google.gson.Gson;
import io.reactivex.functions.Action;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.ReviewDraft;

import app.util.Point2;

public final class SaveDraftAction implements Action {

    public final ReviewRepoImpl owner;
    public final ReviewDraft reviewDraft;

    public SaveDraftAction(ReviewRepoImpl owner, ReviewDraft reviewDraft) {
        this.owner = owner;
        this.reviewDraft = reviewDraft;
    }

    @Override
    public void run() {
        ReviewRepoImpl owner = this.owner;
        ReviewDraft reviewDraft = this.reviewDraft;
        DraftStore draftStore = owner.draftStore;
        synchronized (draftStore) {
            draftStore.cachedDraft = new Point2<>(reviewDraft);
            SharedPreferences preferences = draftStore.preferences;
            Gson adapter = draftStore.adapter;
            SharedPreferences.Editor edit = preferences.edit();
            String str = "draft";
            edit.putString(str, adapter.toJson(reviewDraft));
            // apply persists asynchronously, and readers use the cache set above until the write
            // lands.
            edit.apply();
        }
    }
}
