// Stand-in for the input mask's FreeState (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model.state;

import com.redmadrobot.inputmask.model.Next;
import com.redmadrobot.inputmask.model.State;

/** A character of the format outside brackets: shown, but not part of the value. */
public final class FreeState extends State {
    private final char ownCharacter;

    public FreeState(State child, char ownCharacter) {
        super(child);
        this.ownCharacter = ownCharacter;
    }

    @Override
    public Next accept(char character) {
        return new Next(nextState(), ownCharacter, character == ownCharacter, null);
    }

    @Override
    public Next autocomplete() {
        return new Next(nextState(), ownCharacter, false, null);
    }
}
