/*
 * Thin aliases that let the services tab use Paginator, the request handler and flow launching
 * under its own names; each one forwards directly.
 */
package app.search

import androidx.lifecycle.LifecycleCoroutineScope
import app.data.AppComponent
import app.data.CacheStore
import app.dispatch.RepoRequestHandler
import app.flow.launchWhenStarted
import app.pagination.Paginator
import callback.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The services tab's names for the DI root, the paginator and the popular-services request. */
internal val CacheStore.servicesComponent: AppComponent get() = appComponent

internal fun Paginator<*>.clear() = reset()

internal fun Paginator<*>.canLoadMore() = hasMore()

internal val Paginator<*>.params: Int get() = page

/**
 * Reads and writes stopped itself, so setting it here is seen by any code that checks stopped.
 */
internal var Paginator<*>.isLoading: Boolean
    get() = stopped
    set(value) {
        stopped = value
    }

/**
 * The callback is cast unchecked; because generics are erased, a wrong result type surfaces only
 * when the callback uses the value.
 */
internal fun RepoRequestHandler.load(scope: CoroutineScope, params: Any?, callback: ResultCallback<*>) =
    execute(scope, params, callback as ResultCallback<Any?>)

internal fun <T> launchWhenStarted(flow: Flow<T>, scope: LifecycleCoroutineScope) = flow.launchWhenStarted(scope)
