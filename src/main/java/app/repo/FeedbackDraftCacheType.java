/*
 * Carries the FeedbackDraft type to Gson so the cache can parse the stored JSON.
 */
package app.repo;

import com.google.gson.reflect.TypeToken;

import com.sc.mfclocal.model.entity.FeedbackDraft;

public final class FeedbackDraftCacheType extends TypeToken<FeedbackDraft> {
    public FeedbackDraftCacheType() {
    }
}
