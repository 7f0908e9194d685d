/*
 * Gson type token that lets DraftStore turn the stored JSON back into a ReviewDraft.
 */
package app.repo;

import com.sc.mfclocal.model.entity.ReviewDraft;

public final class DraftTypeToken extends com.google.gson.reflect.TypeToken<ReviewDraft> {}
