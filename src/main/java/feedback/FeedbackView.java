/*
 * Streams that FeedbackFragment exposes to its presenter: message text, send clicks, page events
 * and one initial intent.
 */
package feedback;

import io.reactivex.Observable;

import mvi.MviView;


public interface FeedbackView extends MviView<FeedbackViewState>
{
    Observable getMessageState();
    Observable getSendButtonState();
    Observable getPageEvents();
    Observable getInitialIntents();
}
