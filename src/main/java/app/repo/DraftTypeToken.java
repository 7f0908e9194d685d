package app.repo;

import com.sc.mfclocal.model.entity.ReviewDraft;

/**
 * Fixes ReviewDraft as the superclass type argument. DraftStore passes its b when parsing the
 * stored draft.
 */
public final class DraftTypeToken extends x6.a_2<ReviewDraft> {}
