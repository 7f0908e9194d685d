/*
 * Receives one result object, casts it to an android Location (a ClassCastException otherwise) and
 * forwards it, with the captured emitter and GeoRepoImpl, to GeoRepoImpl.deliverLocation.
 */
package app.repo;

import android.location.Location;

public final class LocationResultListener implements w3.e {
    public final tc.n_2 emitter;

    public final GeoRepoImpl owner;

    public LocationResultListener(GeoRepoImpl geoRepoImpl, gd.e.a_2 emitter) {
        this.emitter = emitter;
        this.owner = geoRepoImpl;
    }

    @Override
    public final void b(Object result) {
        tc.n_2 emitter = this.emitter;
        GeoRepoImpl geoRepoImpl = this.owner;
        Location location = (Location) result;
        ee.i_2.e(emitter, "$emitter");
        ee.i_2.e(geoRepoImpl, "this$0");
        GeoRepoImpl.deliverLocation(emitter, geoRepoImpl, location);
    }
}
