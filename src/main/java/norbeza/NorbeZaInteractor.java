package norbeza;

import mvi.MviView;

/**
 * Source of intents, typed as Object, for the NorbeZaViewState screen.
 */
public interface NorbeZaInteractor extends MviView<NorbeZaViewState> {
    io.reactivex.Observable<Object> intents();
}
