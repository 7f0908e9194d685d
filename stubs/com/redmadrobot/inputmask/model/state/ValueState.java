// Stand-in for the input mask's ValueState (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model.state;

import com.redmadrobot.inputmask.model.Next;
import com.redmadrobot.inputmask.model.State;

/** A place for one typed character: '0' a digit, 'A' a letter, '_' a letter or digit. */
public final class ValueState extends State {
    private final char type;

    public ValueState(State child, char type) {
        super(child);
        this.type = type;
    }

    @Override
    public Next accept(char character) {
        boolean fits = type == '0' ? Character.isDigit(character)
                : type == 'A' ? Character.isLetter(character)
                : Character.isLetterOrDigit(character);
        return fits ? new Next(nextState(), character, true, character) : null;
    }
}
