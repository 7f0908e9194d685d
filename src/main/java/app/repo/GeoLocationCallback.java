/*
 * Receives fused-location updates for one subscription. The newest location in each batch goes to
 * GeoRepoImpl.deliverLocation, which emits it to this callback's emitter and to the repo's shared
 * subject. Availability changes are only logged.
 */
package app.repo;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.sc.mfclocal.model.entity.GeoPoint;

import java.util.List;

import logging.RemoteConfigLog;

public final class GeoLocationCallback extends com.google.android.gms.location.LocationCallback {

    public final io.reactivex.ObservableEmitter<GeoPoint> emitter;
    public final GeoRepoImpl repo;

    public GeoLocationCallback(GeoRepoImpl lr, io.reactivex.ObservableEmitter<GeoPoint> emitter) {
        this.emitter = emitter;
        this.repo = lr;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // The most recent location is the last one in the result
        List<Location> locations = locationResult.getLocations();
        int size = locations.size();
        // An empty batch yields null, which deliverLocation drops. For a batch of three locations,
        // size 3 selects index 2.
        Location location = size == 0 ? null : locations.get(size - 1);
        GeoRepoImpl.deliverLocation(emitter, repo, location);
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        RemoteConfigLog.log(("GeoRepoImpl onLocationAvailability " + locationAvailability.isLocationAvailable()));
    }

}
