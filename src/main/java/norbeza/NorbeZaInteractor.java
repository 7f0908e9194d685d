package norbeza;

import mvi.MviInteractor;

/**
 * Source of intents, typed as Object, for the NorbeZaViewState screen.
 */
public interface NorbeZaInteractor extends MviInteractor<NorbeZaViewState> {
    tc.m_2<Object> intents();
}
