package datasource;

import com.sc.mfclocal.model.entity.GeoPoint;

import java.io.Serializable;

public interface LocationDataSource {
    /**
     * The id is a boxed Integer, unlike the int ids used elsewhere.
     */
    Serializable fetchLocation(
        Integer id,
        String query,
        GeoPoint geoPoint,
        yd.c_2 continuation
    );
}
