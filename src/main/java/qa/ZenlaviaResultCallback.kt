package qa

import callback.ResultCallback
import com.sc.mfclocal.model.entity.MapMarker
import errors.ErrorResult

/** Loaded markers replace the map state's markers; an error leaves them as they are. */
class ZenlaviaResultCallback(private val model: FabModel) : ResultCallback<Map<Long, MapMarker>> {
    override fun onSuccess(obj: Map<Long, MapMarker>) {
        model.state.markers.value = obj
    }

    override fun onError(errorResult: ErrorResult) {}
}
