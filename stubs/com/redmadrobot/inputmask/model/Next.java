// Stand-in for the input mask's Next (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model;

/** A state's answer to a character: the next state, the character to insert, whether the input is consumed, the value character. */
public final class Next {
    public final State state;
    public final Character insert;
    public final boolean pass;
    public final Character value;

    public Next(State state, Character insert, boolean pass, Character value) {
        this.state = state;
        this.insert = insert;
        this.pass = pass;
        this.value = value;
    }
}
