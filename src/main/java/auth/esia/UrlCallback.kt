/*
 * Callbacks that turn the results of the login-page request and the token exchange into
 * AuthStateHolder values for the screen to observe. UrlCallback sets the step and publishes the
 * redirect prefix together with the page URL. TokenCallback ends loading and then either marks the
 * user signed in or posts a one-shot error.
 */
package auth.esia

import app.config.RegionConfigHolder
import callback.ResultCallback
import callback.SingleUseValue
import data.error.ErrorResponse
import errors.ErrorResult

/** The login page URL goes to the web view together with the redirect the server ends the login with. */
class UrlCallback(private val vm: AuthEsiaViewModel) : ResultCallback<String> {
    override fun onSuccess(obj: String) {
        vm.state.stepState.value = 0
        vm.state.urlState.value =
            SingleUseValue(Pair(RegionConfigHolder.getRegionConfig().baseUrl + REDIRECT_PATH, obj))
    }

    override fun onError(errorResult: ErrorResult) {
        // Step 1 is the error child, and no URL is published on this path.
        vm.state.stepState.value = 1
    }

    companion object {
        const val REDIRECT_PATH = "mobile_api/v1/auth/esia_done"
    }
}

class TokenCallback(private val vm: AuthEsiaViewModel) : ResultCallback<Unit> {
    override fun onSuccess(obj: Unit) {
        vm.state.loadingState.value = false
        vm.state.signedInState.value = true
    }

    override fun onError(errorResult: ErrorResult) {
        vm.state.loadingState.value = false
        // Any error other than NOT_FOUND maps to Unknown, and no reload URL is given.
        vm.state.tokenState.value = SingleUseValue(Pair(ErrorResponse.ErrorType.of(errorResult), null))
    }
}
