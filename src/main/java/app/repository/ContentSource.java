/*
 * Exposes one untyped Observable of state for callers to subscribe to.
 */
package app.repository;

import io.reactivex.Observable;

public interface ContentSource {

    Observable getState();
}
