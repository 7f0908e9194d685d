/*
 * Builds a Handler on a looper that posts asynchronous messages where the platform allows. The
 * main looper's handler is turned into a coroutine dispatcher once, when this file is loaded.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher as e
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Any exception from the reflection or from creating the dispatcher is caught, so this is null
 * instead of failing at load time.
 */
private val mainDispatcher: e? = runCatching<e> { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates an asynchronous handler; falls back to a plain one when the hidden constructor is missing.
fun createHandler(looper: Looper): Handler {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            // There is no catch here. If the static factory is absent, the exception leaves
            // createHandler, unlike the older branch below.
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            method.invoke(null, looper) as Handler
        }
        else -> {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // Passes a null callback and true as the async flag; Boolean::class.java names the
            // primitive boolean parameter.
            constructor.newInstance(looper, null, true)
        }
    }
}
