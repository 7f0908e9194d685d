package app.selvalia

import app.loading.LoadingViewModel
import app.state.SelvaLiaState
import callback.ResultCallback
import com.sc.mfclocal.model.entity.PortalSettings
import errors.ErrorResult
import kotlinx.coroutines.CoroutineScope
import mkgu.SaveMkguFormUseCase

/** Fetches the portal settings (use case mode 1) and shows the buttons they allow. */
class SelvaLiaViewModel(private val settingsUseCase: SaveMkguFormUseCase, val state: SelvaLiaState) : LoadingViewModel() {

    /** Runs the fetch; onResult gets the settings, or null when the fetch failed. */
    fun useCase(scope: CoroutineScope, params: Any?, onResult: (PortalSettings?) -> Unit) =
        settingsUseCase.execute(scope, params, object : ResultCallback<Any?> {
            override fun onError(errorResult: ErrorResult) = onResult(null)
            override fun onSuccess(obj: Any?) = onResult(obj as PortalSettings?)
        })

    /** Booking a visit without login is offered only when the portal allows it. */
    fun handleResult(settings: PortalSettings?) {
        state.registationState.value = settings?.noAuthAllowed == true
    }
}
