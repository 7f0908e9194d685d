// Stand-in for the input mask's CaretString (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.model;

/** A text and the caret position in it. */
public final class CaretString {
    public final String string;
    public final int caretPosition;

    public CaretString(String string, int caretPosition) {
        this.string = string;
        this.caretPosition = caretPosition;
    }
}
