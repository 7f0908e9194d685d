/*
 * Cancellable that stops location updates for one callback when the RxJava stream it is attached
 * to is cancelled or disposed, logging the removal just before it.
 */
package app.repo;

import logging.RemoteConfigLog;

public final class LocationCancelAction implements io.reactivex.functions.Cancellable {
    public final GeoRepoImpl owner;

    public final com.google.android.gms.location.LocationCallback locationCallback;

    /**
     * The callback is stored as a plain LocationCallback, so GeoLocationCallback must extend it,
     * and it must be the same instance that was registered with the client for
     * removeLocationUpdates to match it.
     */
    public LocationCancelAction(GeoRepoImpl geoRepoImpl, GeoLocationCallback geoLocationCallback) {
        this.owner = geoRepoImpl;
        this.locationCallback = geoLocationCallback;
    }

    @Override
    public final void cancel() {
        GeoRepoImpl geoRepoImpl = this.owner;
        com.google.android.gms.location.LocationCallback locationCallback = this.locationCallback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geoRepoImpl, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationCallback, "$locationCallback");
        RemoteConfigLog.log("GeoRepoImpl locationProviderClient.removeLocationUpdates(locationCallback)");
        ((com.google.android.gms.location.FusedLocationProviderClient) (Object) geoRepoImpl.locationClient).removeLocationUpdates(locationCallback);
    }
}
