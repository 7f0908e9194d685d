package feedback;

import gd.x_2;
import gd.y_2;

import mvi.MviView;

import rd.c_2;

/**
 * Contract the feedback fragment fulfils: message and send-button streams, page events and initial
 * intents.
 */
public interface FeedbackView extends MviView<FeedbackViewState>
{
    y_2 getMessageState();
    y_2 getSendButtonState();
    c_2 getPageEvents();
    x_2 getInitialIntents();
}
