/*
 * Reducer for scan: it applies the incoming change function to the current draft and returns the
 * result as the next draft.
 */
package app.review;

import com.sc.mfclocal.model.entity.ReviewDraft;

import kotlin.jvm.functions.Function1;

/**
 * Применяет очередное изменение к черновику отзыва.
 */
public final class DraftReducer implements io.reactivex.functions.BiFunction {

    @Override
    public final Object apply(Object o, Object o2) {
        ReviewDraft reviewDraft = (ReviewDraft) o;
        Function1 change = (Function1) o2;
        return (ReviewDraft) change.invoke(reviewDraft);
    }
}
