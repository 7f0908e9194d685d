package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Throws t only after a real suspension, resuming through the default dispatcher.
suspend fun suspendAndThrow(t: Exception): Nothing =
    suspendCoroutineUninterceptedOrReturn { cont ->
        Dispatchers.Default.dispatch(cont.context) { cont.intercepted().resumeWithException(t) }
        // Returning COROUTINE_SUSPENDED marks a real suspension, so t reaches the caller only
        // through the dispatched resume.
        COROUTINE_SUSPENDED
    }
