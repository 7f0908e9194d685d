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

    /** The draft load stream under the name the merged intent binder reads. */
    default Observable getDraftIntent() {
        return intents();
    }

    /** The pages stream under the name the merged intent binder reads. */
    default Observable getSendIntent() {
        return pagesChanges();
    }
}
