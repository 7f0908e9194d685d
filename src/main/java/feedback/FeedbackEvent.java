/*
 * One-shot events that FeedbackFragment.handleIntent consumes: SendSuccess retitles the screen and
 * exits, SendError shows a snackbar.
 */
package feedback;

import mvi.ViewIntent;

public abstract class FeedbackEvent implements ViewIntent
{
    public static final class SendError extends FeedbackEvent
    {
        public static final SendError INSTANCE = new SendError();
    }

    public static final class SendSuccess extends FeedbackEvent
    {
        public static final SendSuccess INSTANCE = new SendSuccess();
    }
}
