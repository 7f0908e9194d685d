/*
 * Suspending search for Filial entries by id, query and GeoPoint. The id is a boxed Integer, so
 * callers can pass null.
 */
package datasource;

import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.entity.Filial;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface LocationDataSource {
    Object fetchLocation(
        Integer id,
        String query,
        GeoPoint geoPoint,
        Continuation<? super List<Filial>> continuation
    );
}
