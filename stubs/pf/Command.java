// Stand-in for Cicerone's navigation commands (Forward, Replace, BackTo, Back), not served.
package pf;

import router.Screen;

public final class Command {
    public enum Type { FORWARD, REPLACE, BACK_TO, BACK }

    public final Type type;
    /** Null for BACK, and for BACK_TO the root. */
    public final Screen screen;

    Command(Type type, Screen screen) {
        this.type = type;
        this.screen = screen;
    }
}
