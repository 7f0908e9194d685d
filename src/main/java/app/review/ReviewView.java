package app.review;

import gd.x_2;
import gd.y_2;

import mvi.MviView;

public interface ReviewView extends MviView<ReviewState> {

    y_2 sendButtonState();

    y_2 messageChanges();

    /**
     * Unlike the other streams, this one is the same adapter-owned object on every call.
     */
    rd.c_2 pagesChanges();

    x_2 intents();

    gd.p_2 agreeChanges();

    y_2 emailChanges();
}
