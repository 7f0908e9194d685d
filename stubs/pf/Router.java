// Stand-in for Cicerone's Router (ru.terrakok.cicerone.Router), not served.
package pf;

import router.Screen;

public class Router {
    final NavigatorHolder navigatorHolder = new NavigatorHolder();

    public void navigateTo(Screen screen) {
        navigatorHolder.execute(new Command(Command.Type.FORWARD, screen));
    }

    public void replaceScreen(Screen screen) {
        navigatorHolder.execute(new Command(Command.Type.REPLACE, screen));
    }

    public void newRootScreen(Screen screen) {
        navigatorHolder.execute(new Command(Command.Type.BACK_TO, null), new Command(Command.Type.REPLACE, screen));
    }

    /** Clears the stack, replaces the root with the first screen and opens the others on top of it. */
    public void newRootChain(Screen... screens) {
        Command[] commands = new Command[screens.length + 1];
        commands[0] = new Command(Command.Type.BACK_TO, null);
        for (int i = 0; i < screens.length; i++) {
            commands[i + 1] = new Command(i == 0 ? Command.Type.REPLACE : Command.Type.FORWARD, screens[i]);
        }
        navigatorHolder.execute(commands);
    }

    /** Back to the given screen in the stack, or to the root when it is not there (or null). */
    public void backTo(Screen screen) {
        navigatorHolder.execute(new Command(Command.Type.BACK_TO, screen));
    }

    public void exit() {
        navigatorHolder.execute(new Command(Command.Type.BACK, null));
    }
}
