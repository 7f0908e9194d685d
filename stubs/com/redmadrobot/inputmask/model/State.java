// Stand-in for the input mask's State (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model;

/** One position of a compiled mask; the states form a chain that ends in an EOLState. */
public abstract class State {
    protected final State child;

    protected State(State child) {
        this.child = child;
    }

    /** What to do with a typed character; null when the character does not fit here. */
    public abstract Next accept(char character);

    /** What this state adds by itself when the input has ended; null when it adds nothing. */
    public Next autocomplete() {
        return null;
    }

    public State nextState() {
        return child;
    }
}
