package qa

import app.mapdetails.FabViewModel

/** The map fragment's names for the same state. */
class ZenlaviaMapState : FabViewModel() {
    val markerMap get() = markers
    val selectedFilial get() = filial
    val filialInfo get() = filial
    val filialId get() = selectedSlug
    val userMarker get() = selectedMarker
}
