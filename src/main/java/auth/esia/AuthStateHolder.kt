package auth.esia

import callback.SingleUseValue
import data.error.ErrorResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** State of the login screen; step is the child of the screen's view animator (0 loading, 1 error, 2 page). */
class AuthStateHolder {
    val loadingState = MutableStateFlow(false)
    val loadingLiveData = loadingState.asStateFlow()
    /** (success redirect prefix, login page URL) */
    val urlState = MutableStateFlow<SingleUseValue<Pair<String, String>>?>(null)
    val urlLiveData = urlState.asStateFlow()
    /** true once signed in */
    val signedInState = MutableStateFlow(false)
    val signedInLiveData = signedInState.asStateFlow()
    val stepState = MutableStateFlow(0)
    val stepLiveData = stepState.asStateFlow()
    /** (error type, URL to reload or null) */
    val tokenState = MutableStateFlow<SingleUseValue<Pair<ErrorResponse.ErrorType, String?>>?>(null)
    val tokenLiveData = tokenState.asStateFlow()
}
