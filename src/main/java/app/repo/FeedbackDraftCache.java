/*
 * Holds one feedback draft in two places: in memory and in shared preferences, as JSON under the
 * key "draft". getValue is synchronized on the instance. Writers that lock this same object
 * therefore cannot interleave with a read.
 */
package app.repo;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sc.mfclocal.model.entity.FeedbackDraft;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FeedbackDraftCache {
    public final SharedPreferences preferences;
    public volatile app.util.Point2<? extends FeedbackDraft> value;
    public final Gson adapter;

    public FeedbackDraftCache(SharedPreferences preferences, Gson adapter) {
        this.preferences = preferences;
        this.adapter = adapter;
    }

    // Returns the cached draft if one was set, else reads it from the preferences.
    public final synchronized Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        app.util.Point2<? extends FeedbackDraft> cached = this.value;
        if (cached != null) {
            return cached.value;
        }
        // With no stored key this returns null. A draft parsed here is not kept in value, so each
        // call parses the JSON again until a writer sets value.
        Object json = this.preferences.contains("draft")
                ? this.adapter.fromJson(this.preferences.getString("draft", ""), new FeedbackDraftCacheType().getType())
                : null;
        return json;
    }

}
