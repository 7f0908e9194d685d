package datasource

import com.sc.mfclocal.model.entity.GeoPoint

interface GeoPointSource {
    /**
     * Delivers the current GeoPoint through the given continuation.
     */
    suspend fun fetchCurrentGeoPoint(): GeoPoint?
}
