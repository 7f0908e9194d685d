// Stand-in for the input mask's FixedState (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model.state;

import com.redmadrobot.inputmask.model.Next;
import com.redmadrobot.inputmask.model.State;

/** A fixed character ({..} in the format) that is shown and also goes into the value. */
public final class FixedState extends State {
    private final char ownCharacter;

    public FixedState(State child, char ownCharacter) {
        super(child);
        this.ownCharacter = ownCharacter;
    }

    @Override
    public Next accept(char character) {
        boolean same = character == ownCharacter;
        return new Next(nextState(), ownCharacter, same, ownCharacter);
    }

    @Override
    public Next autocomplete() {
        return new Next(nextState(), ownCharacter, false, ownCharacter);
    }
}
