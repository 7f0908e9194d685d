/*
 * Exposes streams of results and refresh states, and takes a state provider.
 */
package app.loadrefresh;

import io.reactivex.Observable;

public interface RefreshController {
    Observable<Object> getResults();

    Observable<?> getRefreshState();

    void setStateListener(StateProvider provider);
}
