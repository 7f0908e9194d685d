// Stand-in for the input mask's Compiler (com.redmadrobot:inputmask 3.x), not served.
package com.redmadrobot.inputmask.helper;

import com.redmadrobot.inputmask.model.State;
import com.redmadrobot.inputmask.model.state.EOLState;
import com.redmadrobot.inputmask.model.state.FixedState;
import com.redmadrobot.inputmask.model.state.FreeState;
import com.redmadrobot.inputmask.model.state.ValueState;

/** Turns a format such as "+7 ([000]) [000]" into a chain of states. */
public final class Compiler {
    public static final class FormatError extends Exception {
    }

    private Compiler() {
    }

    /** valuable: inside [..]; fixed: inside {..}. */
    public static State compile(String format, boolean valuable, boolean fixed) throws FormatError {
        if (format.isEmpty()) {
            return new EOLState();
        }
        char c = format.charAt(0);
        String rest = format.substring(1);
        switch (c) {
            case '[':
                return compile(rest, true, false);
            case '{':
                return compile(rest, false, true);
            case ']':
            case '}':
                return compile(rest, false, false);
        }
        if (valuable) {
            // Only '0', 'A' and '_' are accepted, while inputmask's compiler also takes the
            // optional '9', 'a' and '-'.
            if (c != '0' && c != 'A' && c != '_') {
                throw new FormatError();
            }
            return new ValueState(compile(rest, true, false), c);
        }
        if (fixed) {
            return new FixedState(compile(rest, false, true), c);
        }
        return new FreeState(compile(rest, false, false), c);
    }
}
