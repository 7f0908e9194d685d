/*
 * Keeps the review draft in two places: a cached wrapper set by SaveDraftAction and
 * ClearDraftAction, and a Gson JSON string under the "draft" key in SharedPreferences. getValue
 * prefers the cache and falls back to the stored JSON.
 */
package app.repo;

import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.ReviewDraft;

import app.util.Point2;
import com.google.gson.Gson;
import kotlin.reflect.KProperty;

public final class DraftStore {

    /**
     * Null until a save or clear. getValue does not fill it, so until then each read parses the
     * stored JSON again.
     */
    public volatile Point2<? extends ReviewDraft> cachedDraft;

    public final SharedPreferences preferences;

    public final Gson adapter;

    public DraftStore(SharedPreferences preferences, Gson adapter) {
        this.preferences = preferences;
        this.adapter = adapter;
    }

    // Returns the cached draft if set, otherwise reads it from the preferences
    public Object getValue(Object thisRef, KProperty<?> property) {
        synchronized (this) {
            Point2<? extends ReviewDraft> reviewDraft_ = this.cachedDraft;
            return (
                      (reviewDraft_ != null) ? (reviewDraft_.value) :
                              (preferences.contains("draft"))
                                ? adapter.fromJson(preferences.getString("draft", ""), new DraftTypeToken().getType())
                                : null
                   );
        }
    }

}
