package app.registration2;

import mvi.MviView;

/**
 * View of the where-to-register screen. IntentBinder type 0 reads intents().
 */
public interface WhereToRegisterFeature extends MviView<WhereToRegisterViewState> {
    io.reactivex.Observable<Object> intents();

    io.reactivex.subjects.PublishSubject viewStates();
}
