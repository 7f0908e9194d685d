package app.personalinfo;

import mvi.MviView;

import gd.x_2;
import gd.y_2;

/**
 * Streams the view exposes: user intents, one-off events and view states.
 */
public interface PersonalInfoView extends MviView<PersonalInfoViewState> {
    y_2 getIntents();

    rd.c_2 getEvents();

    x_2 getStates();
}
