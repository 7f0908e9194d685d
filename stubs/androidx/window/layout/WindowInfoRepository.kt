// Stand-in for WindowInfoRepository of androidx.window 1.0.0-beta (androidx.window:window), whose beta is not served.
package androidx.window.layout

import android.app.Activity
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

interface WindowInfoRepository {
    /** The window's bounds now and after each layout change. */
    val currentWindowMetrics: Flow<WindowMetrics>

    companion object {
        fun Activity.windowInfoRepository(): WindowInfoRepository {
            val activity = this
            return object : WindowInfoRepository {
                override val currentWindowMetrics: Flow<WindowMetrics> = callbackFlow {
                    val view = activity.window.decorView
                    val send = { trySend(WindowMetrics(Rect().also { @Suppress("DEPRECATION") activity.windowManager.defaultDisplay.getRectSize(it) })) }
                    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> send() }
                    send()
                    view.addOnLayoutChangeListener(listener)
                    awaitClose { view.removeOnLayoutChangeListener(listener) }
                }.distinctUntilChanged { a, b -> a.bounds == b.bounds }
            }
        }
    }
}
