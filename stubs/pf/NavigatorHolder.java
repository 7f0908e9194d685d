// Stand-in for Cicerone's NavigatorHolder / CommandBuffer (ru.terrakok.cicerone), not served.
package pf;

import java.util.ArrayDeque;

/** Passes the router's commands to the navigator the activity sets; keeps them while none is set. */
public final class NavigatorHolder {
    private Navigator navigator;
    private final ArrayDeque<Command[]> pending = new ArrayDeque<>();

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.applyCommands(pending.poll());
        }
    }

    public void removeNavigator() {
        navigator = null;
    }

    void execute(Command... commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
