package app.review;

import io.reactivex.Observable;

import mvi.MviView;

public interface ReviewView extends MviView<ReviewState> {

    Observable sendButtonState();

    Observable messageChanges();

    /**
     * Unlike the other streams, this one is the same adapter-owned object on every call.
     */
    Observable pagesChanges();

    Observable intents();

    Observable agreeChanges();

    Observable emailChanges();

    /** The draft load trigger, as the intent binders name it: intents. */
    default Observable getDraftIntent() {
        return intents();
    }

    /** The page text changes, as the intent binders name them: pagesChanges. */
    default Observable getSendIntent() {
        return pagesChanges();
    }
}
