/*
 * Removes the saved review draft from both the in-memory cache and the "draft" preference entry,
 * holding the DraftStore lock throughout.
 */
package app.repo;

import io.reactivex.functions.Action;
import android.content.SharedPreferences;

import app.util.Point2;

public final class ClearDraftAction implements Action {

    public final ReviewRepoImpl owner;

    public ClearDraftAction(ReviewRepoImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ReviewRepoImpl owner = this.owner;
        DraftStore draftStore = owner.draftStore;
        synchronized (draftStore) {
            // A Point2 wrapping null counts as a cached value, unlike a null field, so getValue
            // returns null without reading preferences.
            draftStore.cachedDraft = new Point2<>(null);
            SharedPreferences.Editor edit = draftStore.preferences.edit();
            String str = "draft";
            edit.remove(str);
            edit.apply();
        }
    }
}
