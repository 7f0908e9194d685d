/*
 * getUser and request both run doWork on the IO dispatcher through execute and hand
 * fetchUserName's string to the callback. params is ignored.
 */
package data.repository

import app.usecase.coroutine.CoroutineUseCase
import callback.ResultCallback
import datasource.UserDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Fetches the identity-portal login page URL. */
class EsiaRepository(private val source: UserDataSource) : CoroutineUseCase<String, Any?>(Dispatchers.IO) {

    override suspend fun doWork(params: Any?): String = source.fetchUserName()

    fun getUser(coroutineScope: CoroutineScope, params: Any?, callback: ResultCallback<String>) =
        execute(coroutineScope, params, callback)

    /**
     * Identical to getUser under another name.
     */
    fun request(coroutineScope: CoroutineScope, params: Any?, callback: ResultCallback<String>) =
        execute(coroutineScope, params, callback)
}
