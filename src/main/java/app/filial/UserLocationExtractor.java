/*
 * Unwraps the GeoPoint from a Point2; it runs after HasUserLocationFilter because RxJava 2 map may
 * not return null.
 */
package app.filial;

import com.sc.mfclocal.model.entity.GeoPoint;

import app.util.Point2;

import io.reactivex.functions.Function;

public final class UserLocationExtractor implements Function {
    @Override 
    public final Object apply(Object o) {
        GeoPoint userLocation = (GeoPoint) ((Point2) o).value;
        return userLocation;
    }
}
