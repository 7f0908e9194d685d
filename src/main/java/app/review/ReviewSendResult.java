/*
 * The two outcomes of sending a review, each a singleton that ReviewFragment.handleIntent compares
 * by identity.
 */
package app.review;

import mvi.ViewIntent;

public abstract class ReviewSendResult implements ViewIntent {

    public static final class SendFailed extends ReviewSendResult {

        public static final SendFailed INSTANCE = new SendFailed();

    }

    public static final class SendSucceeded extends ReviewSendResult {

        public static final SendSucceeded INSTANCE = new SendSucceeded();

    }
}
