package app.mapdetails

import app.filial3.FilialItem
import com.sc.mfclocal.model.entity.MapMarker
import kotlinx.coroutines.flow.MutableStateFlow

/** Map screen state: the markers, the chosen filial and the user's own marker. */
open class FabViewModel {
    @JvmField val markers = MutableStateFlow<Map<Long, MapMarker>>(emptyMap())
    @JvmField val filial = MutableStateFlow<FilialItem?>(null)
    @JvmField val selectedSlug = MutableStateFlow<String?>(null)
    @JvmField val selectedMarker = MutableStateFlow<MapMarker?>(null)
}
