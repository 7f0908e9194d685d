package app.authpin.flow

import callback.ResultCallback
import errors.ErrorResult

/** After the logout use case: leaves the PIN screen on success, shows the keypad again on error. */
class LogoutCallback(private val context: PinContext) : ResultCallback<Boolean> {
    override fun onSuccess(obj: Boolean) {
        context.pinViewModel.errorFlow.value = true
    }

    override fun onError(errorResult: ErrorResult) {
        context.pinViewModel.mode.value = 0
    }
}
