package datasource

import com.sc.mfclocal.model.entity.Filial
import com.sc.mfclocal.model.entity.GeoPoint

interface LocationDataSource {
    /**
     * The id is a boxed Integer, unlike the int ids used elsewhere.
     */
    suspend fun fetchLocation(
        id: Int?,
        query: String?,
        geoPoint: GeoPoint?
    ): List<Filial>
}
