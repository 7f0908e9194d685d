package app.filial;

import com.sc.mfclocal.model.entity.GeoPoint;

import oc.b_2;

import xc.Predicate;

public final class HasUserLocationFilter implements Predicate {
    @Override 
    public final boolean test(Object o) {
        // Passes only states whose a field holds a location. UserLocationExtractor depends on
        // this.
        return (GeoPoint) ((b_2) o).a != null;
    }
}
