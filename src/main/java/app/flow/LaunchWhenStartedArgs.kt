@file:JvmName("LaunchWhenStartedArgs")

package app.flow

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow

/** The same as flow.launchWhenStarted(scope), in the two-argument form the wizard's views call. */
fun <T> launchWhenStarted(flow: Flow<T>, lifecycleCoroutineScope: LifecycleCoroutineScope) =
    flow.launchWhenStarted(lifecycleCoroutineScope)
