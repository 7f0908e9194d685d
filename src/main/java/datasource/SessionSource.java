/*
 * Session and portal-settings access. Token, session key, flags, cached items and user info are
 * read or set directly, while settings, manage options and a device-data count are fetched by
 * suspending calls. Both biometric defaults delegate to isEnabled.
 */
package datasource;

import appversion.AppVersionResult;

import com.sc.mfclocal.model.entity.PortalSettings;
import com.sc.mfclocal.model.entity.UserInfo;
import com.sc.mfclocal.model.entity.registration.ManageOptions;

import devicedata.DeviceDataRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SessionSource {
    /**
     * Suspends until a count is produced for the given DeviceDataRequest.
     */
    Object fetchCount(DeviceDataRequest request, Continuation<? super Integer> continuation);

    Object fetchManageOptions(Continuation<? super ManageOptions> continuation);

    Object fetchSettings(Continuation<? super PortalSettings> continuation);

    AppVersionResult getRemoteCache();

    String getToken();

    boolean isAuthorized();

    boolean isEnabled();

    boolean isLoggedIn();

    kotlin.Unit observeEnabled(Boolean enabledFilter);

    kotlin.Unit observeSettings(UserInfo userInfo);

    void setSessionKey(String sessionKey);

    void setToken(String token);

    List getCachedItems();

    List getItems();

    PortalSettings getSettings();

    UserInfo getUserInfo();

    /** The device can authenticate with biometrics (same check as isEnabled). */
    default boolean isBiometricAvailable() {
        return isEnabled();
    }

    /** No separate user switch is stored: biometrics count as enabled when available. */
    default boolean isBiometricEnabled() {
        // Overriding isEnabled therefore changes both biometric checks at once.
        return isEnabled();
    }
}
