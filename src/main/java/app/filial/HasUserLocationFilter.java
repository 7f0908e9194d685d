/*
 * Passes only Point2 wrappers holding a non-null user location; the cast on null is harmless.
 */
package app.filial;

import com.sc.mfclocal.model.entity.GeoPoint;

import app.util.Point2;

import io.reactivex.functions.Predicate;

public final class HasUserLocationFilter implements Predicate {
    @Override 
    public final boolean test(Object o) {
        return (GeoPoint) ((Point2) o).value != null;
    }
}
