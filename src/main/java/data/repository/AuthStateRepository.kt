/*
 * A use case run on the IO dispatcher: saveToken starts doWork through execute with the caller's
 * scope and callback.
 */
package data.repository

import app.usecase.coroutine.CoroutineUseCase
import callback.ResultCallback
import datasource.SessionSource
import datasource.UserDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Trades the login redirect's query for a session token, stores it, then stores the user info. */
class AuthStateRepository(
    private val esiaRepository: UserDataSource,
    private val ssoEsiaUseCase: UserDataSource,
    private val saveTokenUseCase: SessionSource,
    private val sessionSource: SessionSource
) : CoroutineUseCase<Unit, Map<String, String?>>(Dispatchers.IO) {

    override suspend fun doWork(params: Map<String, String?>): Unit {
        // The order is fixed: the key from updateUser is stored first, and the user is fetched
        // after that. If updateUser throws, no key is stored and no fetch happens.
        saveTokenUseCase.setSessionKey(ssoEsiaUseCase.updateUser(params))
        sessionSource.observeSettings(esiaRepository.fetchUser())
    }

    fun saveToken(coroutineScope: CoroutineScope, params: Map<String, String?>, callback: ResultCallback<Unit>) =
        execute(coroutineScope, params, callback)
}
