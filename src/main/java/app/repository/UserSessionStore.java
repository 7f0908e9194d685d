package app.repository;

import com.sc.mfclocal.model.entity.UserInfo;

import gd.y_2;

import app.repo.EmailNotificationsSetting;
import app.repo.PushNotificationsSetting;
import app.repo.RemindTimeSetting;

public interface UserSessionStore {

    boolean isLoggedIn();

    cd.d_2 observeUser();

    /**
     * Returns the remind-time setting despite its name. getProfileState and getSessionState
     * likewise return the email and push settings.
     */
    RemindTimeSetting getAuthState();

    EmailNotificationsSetting getProfileState();

    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    String getToken();

    PushNotificationsSetting getSessionState();

    y_2 getPreferences();

    cd.h_2 loadUserById(long id);

    void logout();
}
