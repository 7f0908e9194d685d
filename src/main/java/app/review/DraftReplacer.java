/*
 * Change function that ignores the draft it receives and returns the one given to its constructor,
 * so applying it through DraftReducer replaces the whole draft.
 */
package app.review;

import com.sc.mfclocal.model.entity.ReviewDraft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Замещает текущий черновик присланным.
 */
public final class DraftReplacer extends Lambda implements Function1 {

    public final ReviewDraft draft;

    @Override
    public final Object invoke(Object o) {
        return draft;
    }

    public DraftReplacer(ReviewDraft draft) {
        super(1);
        this.draft = draft;
    }
}
