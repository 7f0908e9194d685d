/*
 * RxJava Action that only writes a log line when run; it does no cleanup itself.
 */
package app.repo;

import io.reactivex.functions.Action;

import logging.RemoteConfigLog;

public final class LocationUpdatesDisposeAction implements Action {
    public LocationUpdatesDisposeAction() {
    }

    @Override
    public final void run() {
        RemoteConfigLog.log("GeoRepoImpl locationUpdates doOnDispose");
    }
}
