package app.repo;

import logging.RemoteConfigLog;

/**
 * On cancel, logs and passes the callback given at construction to locationClient.c. The two must
 * be the same instance.
 */
public final class LocationCancelAction implements xc.d_2 {
    public final GeoRepoImpl owner;

    public final q3.b_2 locationCallback;

    public LocationCancelAction(GeoRepoImpl geoRepoImpl, GeoLocationCallback geoLocationCallback) {
        this.owner = geoRepoImpl;
        this.locationCallback = geoLocationCallback;
    }

    @Override
    public final void cancel() {
        GeoRepoImpl geoRepoImpl = this.owner;
        q3.b_2 locationCallback = this.locationCallback;
        ee.i_2.e(geoRepoImpl, "this$0");
        ee.i_2.e(locationCallback, "$locationCallback");
        RemoteConfigLog.log("GeoRepoImpl locationProviderClient.removeLocationUpdates(locationCallback)");
        geoRepoImpl.locationClient.c(locationCallback);
    }
}
