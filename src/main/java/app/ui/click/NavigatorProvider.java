/*
 * Declares one getter that returns a raw, untyped Observable.
 */
package app.ui.click;

import io.reactivex.Observable;

public interface NavigatorProvider {
    Observable getNavigator();
}
