package app.repo;

import logging.RemoteConfigLog;

/**
 * Only logs. Removing location updates is handled by LocationCancelAction.
 */
public final class LocationUpdatesDisposeAction implements xc.a_2 {
    public LocationUpdatesDisposeAction() {
    }

    @Override
    public final void run() {
        RemoteConfigLog.log("GeoRepoImpl locationUpdates doOnDispose");
    }
}
