package datasource

import com.sc.mfclocal.model.entity.UserInfo

/**
 * Coroutine-style user calls; each takes the continuation that receives its result.
 */
interface UserDataSource {
    suspend fun fetchUser(): UserInfo

    suspend fun fetchUserName(): String

    suspend fun updateUser(fields: Map<String, String>): String

    suspend fun fetchUserStatus()
}
