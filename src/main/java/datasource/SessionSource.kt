package datasource

import appversion.AppVersionResult
import com.sc.mfclocal.model.entity.PortalSettings
import com.sc.mfclocal.model.entity.UserInfo
import com.sc.mfclocal.model.entity.registration.ManageOptions
import devicedata.DeviceDataRequest

/**
 * Mixes synchronous getters for session state with continuation-based fetches.
 */
interface SessionSource {
    suspend fun fetchCount(request: DeviceDataRequest): Int

    suspend fun fetchManageOptions(): ManageOptions

    suspend fun fetchSettings(): PortalSettings?

    fun getRemoteCache(): AppVersionResult

    fun getToken(): String

    fun isAuthorized(): Boolean

    fun isEnabled(): Boolean

    fun isLoggedIn(): Boolean

    fun observeEnabled(enabledFilter: Boolean?)

    fun observeSettings(userInfo: UserInfo?)

    /**
     * The session key has a setter here but no getter.
     */
    fun setSessionKey(sessionKey: String?)

    fun setToken(token: String?)

    fun getCachedItems(): List<Long>

    fun getItems(): List<Long>

    fun getSettings(): PortalSettings?

    fun getUserInfo(): UserInfo?
}
