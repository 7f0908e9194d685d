/*
 * An RxJava Action that writes one draft into a FeedbackDraftCache. run first sets the in-memory
 * value, then puts the draft's JSON under "draft" and applies the edit. It locks the cache object,
 * which is the same monitor the cache's synchronized getValue uses.
 */
package app.repo;

import io.reactivex.functions.Action;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sc.mfclocal.model.entity.FeedbackDraft;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FeedbackDraftSaveTask implements Action {
    public final FeedbackRepositoryImpl owner;
    public final FeedbackDraft draft;

    public FeedbackDraftSaveTask(FeedbackRepositoryImpl owner, FeedbackDraft draft) {
        this.owner = owner;
        this.draft = draft;
    }

    @Override
    public final void run() {
        FeedbackRepositoryImpl owner = this.owner;
        FeedbackDraft draft = this.draft;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(draft, "$feedbackDraft");
        FeedbackDraftCache cache = owner.draftCache;
        KProperty<Object> property = FeedbackRepositoryImpl.$$delegatedProperties[0];
        synchronized (cache) {
            Intrinsics.checkNotNullParameter(property, "property");
            // Setting value before the preference write lets readers see the draft at once, since
            // apply() commits to disk asynchronously.
            cache.value = new app.util.Point2<>(draft);
            SharedPreferences preferences = cache.preferences;
            Gson adapter = cache.adapter;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("draft", adapter.toJson(draft));
            editor.apply();
        }
    }
}
