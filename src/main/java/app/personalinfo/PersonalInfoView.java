package app.personalinfo;

import mvi.MviView;

import io.reactivex.Observable;

/**
 * Streams the view exposes: user intents, one-off events and view states.
 */
public interface PersonalInfoView extends MviView<PersonalInfoViewState>, PersonalInfoView2 {
    Observable getIntents();

    Observable getEvents();

    Observable getStates();

    /** The load trigger, as the intent binders name it: the same stream as getStates. */
    default Observable personalInfoIntents() {
        return getStates();
    }
}
