/*
 * Keeps the user's session state on the device. Two string preferences hold a session key and a
 * pin. User info and portal settings are stored as JSON in the same SharedPreferences, behind
 * delegates that keep an in-memory cache. Three notification delegates each load a value at
 * construction, write every update back as JSON and push it to a BehaviorSubject for observers.
 * Portal settings fetched through ApiHelper are cached and persisted, and the store page is
 * scraped for a published version. observeEnabled resets all of this to defaults.
 */
package app.repository2

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.core.content.edit
import app.api.ApiHelper
import datasource.SessionSource
import app.flow.StateSink
import app.flow.PreferenceProperty as StringPrefDelegate
import settings.PreferencesFactory as AppPreferences
import app.util.Point2
import com.google.gson.Gson
import app.typetoken.TypeToken
import com.sc.mfclocal.model.entity.PortalSettings
import com.sc.mfclocal.model.entity.UserInfo
import com.sc.mfclocal.model.entity.registration.ManageOptions
import com.sc.mfclocal.model.registration_rest.toManageOptions
import devicedata.DeviceDataRequest
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlin.reflect.KProperty
import io.reactivex.subjects.BehaviorSubject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import appversion.AppVersionResult

class UserSettingsRepoImpl(
    private val context: Context,
    private val api: ApiHelper
) : SessionSource {

    /**
     * Every delegate below shares this one preferences instance, so the keys token, pin, userInfo,
     * portalSettings and the three notification keys must stay distinct.
     */
    private val preferences: SharedPreferences = AppPreferences.get(context)
    private val tokenPref = StringPrefDelegate(preferences, "token")
    private val pinPref = StringPrefDelegate(preferences, "pin")
    /**
     * Only the three notification delegates use this mapper; the user info and portal settings
     * delegates each get their own Gson instance.
     */
    private val jsonMapper = Gson()
    private val userInfoDelegate =
        UserInfoDelegate(
            preferences,
            Gson()
        )

    private val portalSettingsDelegate =
        PortalSettingsDelegate(preferences, Gson())

    private val pushNotificationsDelegate =
        PushNotificationsDelegate(
            BehaviorSubject.create(), preferences, jsonMapper, true
        )

    private val emailNotificationsDelegate =
        EmailNotificationsDelegate(
            BehaviorSubject.create(), preferences, jsonMapper, false
        )

    private val remindTimeDelegate =
        RemindTimeDelegate(
            BehaviorSubject.create(), preferences, jsonMapper, 7
        )

    /**
     * Backed by the token preference; whether it is null alone decides isLoggedIn.
     */
    private var sessionToken by tokenPref

    /**
     * Backed by the pin preference: setToken writes here and getToken reads it, throwing
     * NullPointerException while it is null, so isAuthorized tells whether getToken can succeed.
     */
    private var pin by pinPref

    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the getUserInfo
     * override.
     */
    @get:JvmName("userInfoValue") private val userInfo by userInfoDelegate
    private val portalSettings by portalSettingsDelegate


    override fun isLoggedIn(): Boolean {
        return sessionToken != null
    }

    override fun setToken(token: String?) {
        pin = token
    }

    override fun getToken(): String = pin!!

    override fun getSettings(): PortalSettings? {
        return portalSettings
    }

    override fun setSessionKey(sessionKey: String?) {
        sessionToken = sessionKey
    }

    /**
     * Passing true also clears pin, so isAuthorized turns false; null or false keep it.
     * Notification values go back to the same defaults the delegates were built with: true, false
     * and 7.
     */
    override fun observeEnabled(enabled: Boolean?) {
        if (enabled == true) {
            setToken(null)
        }
        setSessionKey(null)
        pushNotificationsDelegate.update(true)
        emailNotificationsDelegate.update(false)
        remindTimeDelegate.update(7)
        // Locks the delegate itself, the same monitor its @Synchronized getValue uses, so a reader
        // never sees cache and stored JSON out of step. Caching a wrapped null instead of null
        // makes getValue return null without reading preferences.
        synchronized(userInfoDelegate) {
            userInfoDelegate.cache = Point2(null)
            val preferences = userInfoDelegate.preferences
            val key = "userInfo"
            val editor = preferences.edit()
            editor.remove(key)

            editor.apply()
        }
    }

    override fun getUserInfo(): UserInfo? {
        return userInfo
    }

    override fun getCachedItems(): List<ShortInfo> {
        val userInfo = userInfo
        // Yields an empty list when logged out, even if user info is still cached, and also when
        // filialIds is null.
        return (if (!isLoggedIn()) null else userInfo)?.filialIds ?: emptyList()
    }

    override fun isEnabled(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Needs Android M or later and a BIOMETRIC_SUCCESS result; any other result, such as no
        // hardware or nothing enrolled, gives false.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS)
    }

    override fun getItems(): List<ShortInfo> {
        val userInfo = userInfo
        // Same logged-out guard as getCachedItems, but reads filialEoIds.
        return (if (!isLoggedIn()) null else userInfo)?.filialEoIds ?: emptyList()
    }

    override fun observeSettings(settings: UserInfo?) {
        // Settings that arrive while logged out are dropped and the stored copy is removed, so
        // user info cannot outlive a logout.
        val userInfo = if (!isLoggedIn()) null else settings
        synchronized(userInfoDelegate) {
            userInfoDelegate.cache = Point2(userInfo)
            val preferences = userInfoDelegate.preferences
            val key = "userInfo"
            val jsonMapper = userInfoDelegate.jsonMapper

            val editor = preferences.edit()
            if (userInfo != null) {
                editor.putString(key, jsonMapper.toJson(userInfo))
            } else {
                editor.remove(key)
            }

            editor.apply()
        }
    }

    override suspend fun fetchCount(request: DeviceDataRequest): Int {
        // Only the code field of the result is passed back to the caller.
        val result = api.rest.sendDeviceData(request)
        return result.code
    }


    override fun isAuthorized(): Boolean {
        // True only for a non-null, non-empty pin; an empty string counts as not authorized.
        return pin.isNullOrEmpty().not()
    }

    override suspend fun fetchSettings(): PortalSettings? {
        val portalSettings = api.getPortalSettings()
        // Whatever the API returned is persisted, so a null result clears the stored copy and
        // caches a null.
        setPortalSettings(portalSettings)
        return portalSettings
    }

    private fun setPortalSettings(portalSettings: PortalSettings?) {
        synchronized(portalSettingsDelegate) {
            portalSettingsDelegate.cache = Point2(portalSettings)
            val preferences = portalSettingsDelegate.preferences
            val key = "portalSettings"
            val jsonMapper = portalSettingsDelegate.jsonMapper

            val editor = preferences.edit()
            if (portalSettings != null) {
                editor.putString(key, jsonMapper.toJson(portalSettings))
            } else {
                editor.remove(key)
            }

            editor.apply()
        }
    }

    override suspend fun fetchManageOptions(): ManageOptions {
        val options = api.getManageOptions()
        // The API response is converted through the toManageOptions extension before it is
        // returned.
        return options.toManageOptions()
    }

    // Reads the current version shown on the store page of the app
    override fun getRemoteCache(): AppVersionResult {
        // The store address is passed through RegionConfig.storePage before it is fetched.
        val url = app.config.RegionConfig.storePage("https://play.google.com/store/apps/details?id=com.example.app&hl=ru")
        // Jsoup fetches and parses the page synchronously, blocking the calling thread; network
        // exceptions are not caught here and reach the caller.
        val doc: Document = Jsoup.connect(url).get()
        // Jsoup joins the text of every element with class hAyfc into one string, which is then
        // searched.
        val playVersion: String = doc.select("div.hAyfc").text().toString()
        try {
            val pl =
                Pattern.compile("Текущая версия ([0-9.]+)").matcher(playVersion)
            // group(1) holds only the digits and dots that follow the label, so text with the
            // label followed by 1.4.2 yields 1.4.2; no match yields null.
            val appVersion: String? = if (pl.find()) pl.group(1) else null
            return AppVersionResult(appVersion)
        } catch (e: PatternSyntaxException) {
            e.printStackTrace()
            return AppVersionResult(null)
        }
    }

    /**
     * Property delegate behind userInfo; the repository writes both cache and preferences under
     * this object's monitor.
     */
    private class UserInfoDelegate(
        val preferences: SharedPreferences,
        val jsonMapper: Gson
    ) :
        Any() {

        /**
         * Null means nothing has been written since construction, while a wrapper holding null
         * means a cleared value.
         */
        @Volatile
        var cache: Point2<UserInfo?>? = null


        @Synchronized
        operator fun getValue(thisRef: Any?, property: KProperty<*>): UserInfo? {
            cache?.let {
                return it.value
            }

            val key = "userInfo"
            // A value read from preferences is not put into cache, so until the first write every
            // access parses the JSON again.
            return if (preferences.contains(key)) {
                jsonMapper.fromJson<UserInfo>(
                    preferences.getString(key, ""),
                    UserInfoTypeToken().type
                )
            } else {
                null
            }
        }

        class UserInfoTypeToken : TypeToken<UserInfo?>()
    }

    /**
     * Same scheme as UserInfoDelegate under the portalSettings key, written only by
     * setPortalSettings.
     */
    private class PortalSettingsDelegate(
        val preferences: SharedPreferences,
        val jsonMapper: Gson
    ) :
        Any() {

        @Volatile
        var cache: Point2<PortalSettings?>? = null


        @Synchronized
        operator fun getValue(thisRef: Any?, property: KProperty<*>): PortalSettings? {
            cache?.let {
                return it.value
            }

            val key = "portalSettings"
            return if (preferences.contains(key)) {
                jsonMapper.fromJson<PortalSettings>(
                    preferences.getString(key, ""),
                    PortalSettingsTypeToken().type
                )
            } else {
                null
            }
        }

        class PortalSettingsTypeToken : TypeToken<PortalSettings?>()
    }

    /**
     * Holds the push notification flag; the subject is seeded in init, so a new observer at once
     * gets the stored value or the default.
     */
    private class PushNotificationsDelegate(
        private val state: BehaviorSubject<Boolean>,
        private val preferences: SharedPreferences,
        private val jsonMapper: Gson,
        private val default: Boolean
    ) : StateSink<Boolean>() {
        /**
         * hide() exposes the subject only as an observable, so observers cannot push values into
         * it.
         */
        private val flow = state.hide()

        init {
            state.onNext(loadFromPrefs())
        }

        fun update(value: Boolean) = emit(value)

        /**
         * Writing and emitting under one lock keeps the stored preference and the subject's latest
         * value in the same order when updates run concurrently.
         */
        override fun emit(value: Boolean) {
            synchronized(lock) {
                // The core-ktx edit block applies asynchronously by default, so the emit below
                // does not wait for the disk write.
                preferences.edit {
                    putString(
                        "pushNotificationsEnable",
                        jsonMapper.toJson(value)
                    )
                }
                state.onNext(value)
            }
        }

        private fun loadFromPrefs(): Boolean {
            // The flag is stored as a JSON string, so true is saved as the text true and parsed
            // back through the type token.
            return if (preferences.contains("pushNotificationsEnable")) {
                jsonMapper.fromJson(
                    preferences.getString(
                        "pushNotificationsEnable",
                        ""
                    ),
                    PushNotificationsTypeToken().type
                )
            } else {
                default
            }
        }

        override fun observe() = flow

        class PushNotificationsTypeToken : TypeToken<Boolean>()
    }

    /**
     * Same scheme as PushNotificationsDelegate under the emailNotificationsEnable key; the
     * repository passes false as the default.
     */
    private class EmailNotificationsDelegate(
        private val state: BehaviorSubject<Boolean>,
        private val preferences: SharedPreferences,
        private val jsonMapper: Gson,
        private val default: Boolean
    ) : StateSink<Boolean>() {
        private val flow = state.hide()

        init {
            state.onNext(loadFromPrefs())
        }

        fun update(value: Boolean) = emit(value)

        override fun emit(value: Boolean) {
            synchronized(lock) {
                preferences.edit {
                    putString(
                        "emailNotificationsEnable",
                        jsonMapper.toJson(value)
                    )
                }
                state.onNext(value)
            }
        }

        private fun loadFromPrefs(): Boolean {
            return if (preferences.contains("emailNotificationsEnable")) {
                jsonMapper.fromJson(
                    preferences.getString(
                        "emailNotificationsEnable",
                        ""
                    ),
                    EmailNotificationsTypeToken().type
                )
            } else {
                default
            }
        }

        override fun observe() = flow

        class EmailNotificationsTypeToken : TypeToken<Boolean>()
    }

    /**
     * Same scheme for an Int index under remindTimeIndex, with 7 as the repository's default;
     * update(3), for example, stores the string 3 and emits 3.
     */
    private class RemindTimeDelegate(
        private val state: BehaviorSubject<Int>,
        private val preferences: SharedPreferences,
        private val jsonMapper: Gson,
        private val default: Int
    ) : StateSink<Int>() {
        private val flow = state.hide()

        init {
            state.onNext(loadFromPrefs())
        }

        fun update(value: Int) = emit(value)

        override fun emit(value: Int) {
            synchronized(lock) {
                preferences.edit {
                    putString(
                        "remindTimeIndex",
                        jsonMapper.toJson(value)
                    )
                }
                state.onNext(value)
            }
        }

        private fun loadFromPrefs(): Int {
            return if (preferences.contains("remindTimeIndex")) {
                jsonMapper.fromJson(
                    preferences.getString(
                        "remindTimeIndex",
                        ""
                    ),
                    RemindTimeTypeToken().type
                )
            } else {
                default
            }
        }

        override fun observe() = flow

        class RemindTimeTypeToken : TypeToken<Int>()
    }
}
