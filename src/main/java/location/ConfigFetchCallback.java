/*
 * Turns fused location updates into an RxJava source. Each subscription builds its own
 * GeoLocationCallback around its emitter and registers it, then gives the emitter a
 * LocationCancelAction for that callback.
 */
package location;

import android.annotation.SuppressLint;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.sc.mfclocal.model.entity.GeoPoint;

import app.repo.GeoLocationCallback;
import app.repo.GeoRepoImpl;
import app.repo.LocationCancelAction;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Location updates of the repo's client for one subscriber; they stop when it disposes. */
public final class ConfigFetchCallback implements ObservableOnSubscribe<GeoPoint> {
    public final GeoRepoImpl repo;

    public ConfigFetchCallback(GeoRepoImpl repo) {
        this.repo = repo;
    }

    /**
     * The lint check is silenced, so location permission must be granted before subscribing, or
     * the request throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    @Override
    public final void subscribe(ObservableEmitter<GeoPoint> emitter) {
        // A new callback for each subscriber keeps concurrent subscriptions apart.
        GeoLocationCallback callback = new GeoLocationCallback(repo, emitter);
        ((FusedLocationProviderClient) (Object) repo.locationClient).requestLocationUpdates(LocationRequest.create(), callback, Looper.getMainLooper());
        emitter.setCancellable(new LocationCancelAction(repo, callback));
    }
}
