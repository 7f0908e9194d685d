/*
 * Adds a helper that runs a flow for its side effects, collecting only while the lifecycle is at
 * least started and discarding values.
 */
@file:JvmName("CoroutinesExtKt")

package app.flow

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

fun <T> Flow<T>.launchWhenStarted(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    lifecycleCoroutineScope.launchWhenStarted {
        collect()
    }
}
