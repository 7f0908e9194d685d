/*
 * Runs a use case's work away from the caller's context. execute launches in the given scope, runs
 * doWork on the dispatcher, and reports either the value or a mapped error state to an optional
 * callback.
 */
package app.usecase.coroutine

import app.data.FilialMapper
import callback.ResultCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher as e

abstract class CoroutineUseCase<Type, Params>(dispatcher: e) {

    val dispatcher: CoroutineDispatcher = dispatcher

    fun execute(scope: CoroutineScope, params: Params, callback: ResultCallback<Type>?) {
        scope.launch {
            try {
                val result = withContext(dispatcher) {
                    doWork(params)
                }
                callback?.onSuccess(result)
            } catch (ex: CancellationException) {
                ex.printStackTrace()
                callback?.onError(FilialMapper.toErrorState(ex))
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback?.onError(FilialMapper.toErrorState(ex))
            }
        }
    }

    /**
     * doWork delegates to run, so subclasses may override either one.
     */
    open suspend fun doWork(params: Params): Type = run(params)

    open suspend fun run(params: Params?): Type = TODO()
}
