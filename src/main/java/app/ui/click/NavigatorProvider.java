package app.ui.click;

import gd.u_2;

/**
 * Gives its holder access to a navigator through one getter.
 */
public interface NavigatorProvider {
    u_2 getNavigator();
}
