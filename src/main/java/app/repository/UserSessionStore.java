package app.repository;

import com.sc.mfclocal.model.entity.UserInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.repo.UserRepoImpl.EmailNotificationsSetting;
import app.repo.UserRepoImpl.PushNotificationsSetting;
import app.repo.UserRepoImpl.RemindTimeSetting;

public interface UserSessionStore {

    boolean isLoggedIn();

    Completable observeUser();

    /**
     * Returns the push switch (pushNotificationsEnable) despite its name. getProfileState and getSessionState
     * likewise return the e-mail switch and the reminder time index.
     */
    PushNotificationsSetting getAuthState();

    EmailNotificationsSetting getProfileState();

    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    String getToken();

    RemindTimeSetting getSessionState();

    Observable getPreferences();

    Completable loadUserById(long id);

    void logout();
}
