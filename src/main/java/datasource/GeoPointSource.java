/*
 * Suspending source of the current GeoPoint, written in Kotlin's compiled Continuation form.
 */
package datasource;

import com.sc.mfclocal.model.entity.GeoPoint;

import kotlin.coroutines.Continuation;

public interface GeoPointSource {
    Object fetchCurrentGeoPoint(Continuation<? super GeoPoint> continuation);
}
