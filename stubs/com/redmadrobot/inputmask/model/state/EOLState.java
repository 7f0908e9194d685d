// Stand-in for the input mask's EOLState (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model.state;

import com.redmadrobot.inputmask.model.Next;
import com.redmadrobot.inputmask.model.State;

/** The end of the mask: accepts nothing. */
public final class EOLState extends State {
    public EOLState() {
        super(null);
    }

    @Override
    public Next accept(char character) {
        return null;
    }

    @Override
    public State nextState() {
        return this;
    }
}
