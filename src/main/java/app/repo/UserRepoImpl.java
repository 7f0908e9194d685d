package app.repo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.UserInfo;
import com.sc.mfclocal.model.rest.params.ToggleMyFilialParams;

import additionalservices.ActionConsumer;
import app.api.ApiHelper;
import app.flow.PreferenceProperty;
import app.flow.StateSink;
import app.repository.UserSessionStore;
import scheduling.SchedulerProvider;
import settings.PreferencesFactory;
import app.util.Point2;
import whereToGo.ResultMapper;

/**
 * Holds the session token, the cached user info and three notification settings. User info is
 * published only while a token is stored. An empty or absent token reads as logged out.
 */
public final class UserRepoImpl implements UserSessionStore {

    /**
     * Indexed by position: 0 is userInfo and 3 is token. UserSessionClearTask also reads index 0,
     * so entries must not be reordered.
     */
    public static final ie.g_2<Object>[] delegatedProperties;

    public final ApiHelper apiHelper;

    public final SchedulerProvider schedulersProvider;

    public final rd.a_2<Point2<UserInfo>> userInfoSubject;

    public final PushNotificationsSetting pushNotificationsSetting;

    public final EmailNotificationsSetting emailNotificationsSetting;

    public final RemindTimeSetting remindTimeSetting;

    public final UserInfoDelegate userInfoDelegate;

    public final PreferenceProperty tokenProperty;

    static {
        ie.g_2[] properties = new ie.g_2[4];
        properties[0] = new ee.l_2(UserRepoImpl.class, "userInfo", "getUserInfo()Lcom/sc/mfclocal/model/entity/UserInfo;");
        properties[1] = new ee.l_2(UserRepoImpl.class, "portalSettings", "getPortalSettings()Lcom/sc/mfclocal/model/entity/PortalSettings;");
        properties[2] = new ee.l_2(UserRepoImpl.class, "pin", "getPin()Ljava/lang/String;");
        properties[3] = new ee.l_2(UserRepoImpl.class, "token", "getToken()Ljava/lang/String;");
        delegatedProperties = properties;
    }

    public UserRepoImpl(Context context, ApiHelper apiHelper, SchedulerProvider schedulerProvider) {
        ee.i_2.e(context, "appContext");
        ee.i_2.e(apiHelper, "apiHelper");
        ee.i_2.e(schedulerProvider, "modelSchedulersProvider");
        this.apiHelper = apiHelper;
        this.schedulersProvider = schedulerProvider;
        SharedPreferences sharedPreferences = PreferencesFactory.get(context);
        r6.h_2 json = new r6.h_2();
        this.userInfoSubject = new rd.a_2<>();
        ee.i_2.d(sharedPreferences, "prefs");
        // The defaults TRUE, FALSE and 7 must match the values UserSessionClearTask emits when it
        // resets the session.
        this.pushNotificationsSetting = new PushNotificationsSetting(new rd.a_2<>(), sharedPreferences, json, Boolean.TRUE);
        this.emailNotificationsSetting = new EmailNotificationsSetting(new rd.a_2<>(), sharedPreferences, json, Boolean.FALSE);
        this.remindTimeSetting = new RemindTimeSetting(new rd.a_2<>(), sharedPreferences, json, 7);
        this.userInfoDelegate = new UserInfoDelegate(sharedPreferences, new r6.h_2());
        new r6.h_2();
        this.tokenProperty = new PreferenceProperty(sharedPreferences, "token");
        // Stored user info may survive a logout, so it is published as null unless a token is also
        // stored.
        UserInfo userInfo = (UserInfo) this.userInfoDelegate.getValue(this, delegatedProperties[0]);
        this.userInfoSubject.d(new Point2<>(!isLoggedIn() ? null : userInfo));
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        ee.i_2.e(userInfo, "userInfo");
        // user info is only kept while a token is present
        if (!isLoggedIn()) {
            // A null here removes the "userInfo" key below. Calling this while logged out clears
            // the stored info rather than keeping the old one.
            userInfo = null;
        }
        UserInfoDelegate userInfoDelegate = this.userInfoDelegate;
        ie.g_2<Object> kProperty = delegatedProperties[0];
        // Same lock as the synchronized getValue, so a reader never sees a half-written update.
        synchronized (userInfoDelegate) {
            ee.i_2.e(kProperty, "property");
            // Wrapped even when null, so getValue treats "known empty" differently from "not
            // loaded yet". Once set, it never falls back to preferences again.
            userInfoDelegate.value = new Point2<>(userInfo);
            SharedPreferences.Editor edit = userInfoDelegate.preferences.edit();
            if (userInfo != null) {
                edit.putString("userInfo", userInfoDelegate.json.f(userInfo));
            } else {
                edit.remove("userInfo");
            }
            // apply() writes in the background. The in-memory value was set first, so reads in
            // this process already see the new value.
            edit.apply();
        }
        this.userInfoSubject.d(new Point2<>((UserInfo) this.userInfoDelegate.getValue(this, delegatedProperties[0])));
    }

    @Override
    public cd.d_2 observeUser() {
        // Kind 1 falls to the default branch of UserSessionClearTask. That branch logs out, resets
        // the three settings and clears the stored user info.
        return new cd.d_2(new UserSessionClearTask(1, this));
    }

    @Override
    public cd.h_2 loadUserById(long filialId) {
        // The id is sent as ToggleMyFilialParams to toggleMyFilial. The result passes through
        // ActionConsumer with this repo, on the single scheduler.
        return new cd.e<>(new hd.c_2<>(new hd.i_2<>(this.apiHelper.api.toggleMyFilial(new ToggleMyFilialParams(filialId)), new ResultMapper(7)), new ActionConsumer(2, this))).f(this.schedulersProvider.singleScheduler());
    }

    @Override
    public void logout() {
        // Only the token is cleared. Stored user info stays, but the constructor hides it on the
        // next start because isLoggedIn is then false.
        this.tokenProperty.setValue(this, delegatedProperties[3], null);
        this.userInfoSubject.d(new Point2<>(null));
    }

    @Override
    public gd.y_2 getPreferences() {
        // Derived from userInfoSubject, so it follows every setUserInfo and logout.
        return new gd.y_2<>(this.userInfoSubject, new ResultMapper(6));
    }

    @Override
    public boolean isLoggedIn() {
        return this.tokenProperty.getValue(this, delegatedProperties[3]) != null;
    }

    @Override
    public PushNotificationsSetting getAuthState() {
        return this.pushNotificationsSetting;
    }

    @Override
    public EmailNotificationsSetting getProfileState() {
        return this.emailNotificationsSetting;
    }

    @Override
    public String getToken() {
        return this.tokenProperty.getValue(this, delegatedProperties[3]);
    }

    @Override
    public UserInfo getUserInfo() {
        return (UserInfo) this.userInfoDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public RemindTimeSetting getSessionState() {
        return this.remindTimeSetting;
    }

    /**
     * Reads the stored "userInfo" string until the first write. After that, only the in-memory
     * value is used.
     */
    public static final class UserInfoDelegate {
        /**
         * null means nothing has been written yet in this process. Point2(null) means known to be
         * empty.
         */
        public volatile Point2<? extends UserInfo> value;

        public final SharedPreferences preferences;

        public final r6.h_2 json;

        public UserInfoDelegate(SharedPreferences sharedPreferences, r6.h_2 json) {
            this.preferences = sharedPreferences;
            this.json = json;
        }

        public synchronized Object getValue(Object thisRef, ie.g_2 kProperty) {
            Object userInfo;
            ee.i_2.e(thisRef, "thisRef");
            ee.i_2.e(kProperty, "property");
            Point2<? extends UserInfo> point2 = this.value;
            if (point2 != null) {
                userInfo = point2.value;
            } else {
                // The parsed result is not kept in value, so every call re-parses the stored
                // string until a write happens.
                userInfo = this.preferences.contains("userInfo") ? this.json.b(this.preferences.getString("userInfo", ""), new UserInfoTypeToken().b) : null;
            }
            return userInfo;
        }

        /**
         * Subclassed only to fix the type argument UserInfo. Its b field is passed to json.b as
         * the target type.
         */
        public static final class UserInfoTypeToken extends x6.a_2<UserInfo> {
        }
    }

    /**
     * Persists one Boolean under "pushNotificationsEnable". The other two settings classes differ
     * only in key, type and default.
     */
    public static final class PushNotificationsSetting extends StateSink {
        public final rd.a_2 subject;

        public final SharedPreferences preferences;

        public final r6.h_2 json;

        public final Object defaultValue;

        public final gd.u_2 valueFlow;

        public PushNotificationsSetting(rd.a_2 behaviorSubject, SharedPreferences sharedPreferences, r6.h_2 json, Boolean defaultValue) {
            this.subject = behaviorSubject;
            this.preferences = sharedPreferences;
            this.json = json;
            this.defaultValue = defaultValue;
            // Seeded before valueFlow is built, so the subject already holds the stored or default
            // value.
            behaviorSubject.d(readValue());
            this.valueFlow = new gd.u_2<>(behaviorSubject);
        }

        @Override
        public gd.u_2 observe() {
            return this.valueFlow;
        }

        @Override
        public void emit(Object value) {
            ee.i_2.e(value, "value");
            // The write and the publish share one lock, so concurrent emits publish in the order
            // they were stored.
            synchronized (this.lock) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putString("pushNotificationsEnable", this.json.f(value));
                edit.apply();
                this.subject.d(value);
            }
        }

        public final Object readValue() {
            // A stored value always wins, even one equal to the default. The default is used only
            // when the key is absent.
            if (this.preferences.contains("pushNotificationsEnable")) {
                Object fromJson = this.json.b(this.preferences.getString("pushNotificationsEnable", ""), new PushNotificationsTypeToken().b);
                ee.i_2.d(fromJson, "{\n                      \u2026pe)\n                    }");
                return fromJson;
            }
            return this.defaultValue;
        }

        public static final class PushNotificationsTypeToken extends x6.a_2<Boolean> {
        }
    }

    /**
     * Same pattern as PushNotificationsSetting, using the key "emailNotificationsEnable".
     */
    public static final class EmailNotificationsSetting extends StateSink {
        public final rd.a_2 subject;

        public final SharedPreferences preferences;

        public final r6.h_2 json;

        public final Object defaultValue;

        public final gd.u_2 valueFlow;

        public EmailNotificationsSetting(rd.a_2 behaviorSubject, SharedPreferences sharedPreferences, r6.h_2 json, Boolean defaultValue) {
            this.subject = behaviorSubject;
            this.preferences = sharedPreferences;
            this.json = json;
            this.defaultValue = defaultValue;
            behaviorSubject.d(readValue());
            this.valueFlow = new gd.u_2<>(behaviorSubject);
        }

        @Override
        public gd.u_2 observe() {
            return this.valueFlow;
        }

        @Override
        public void emit(Object value) {
            ee.i_2.e(value, "value");
            synchronized (this.lock) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putString("emailNotificationsEnable", this.json.f(value));
                edit.apply();
                this.subject.d(value);
            }
        }

        public final Object readValue() {
            if (this.preferences.contains("emailNotificationsEnable")) {
                Object fromJson = this.json.b(this.preferences.getString("emailNotificationsEnable", ""), new EmailNotificationsTypeToken().b);
                ee.i_2.d(fromJson, "{\n                      \u2026pe)\n                    }");
                return fromJson;
            }
            return this.defaultValue;
        }

        public static final class EmailNotificationsTypeToken extends x6.a_2<Boolean> {
        }
    }

    /**
     * Same pattern, but with an Integer under "remindTimeIndex". UserRepoImpl passes 7 as the
     * default.
     */
    public static final class RemindTimeSetting extends StateSink {
        public final rd.a_2 subject;

        public final SharedPreferences preferences;

        public final r6.h_2 json;

        public final Object defaultValue;

        public final gd.u_2 valueFlow;

        public RemindTimeSetting(rd.a_2 behaviorSubject, SharedPreferences sharedPreferences, r6.h_2 json, Integer defaultValue) {
            this.subject = behaviorSubject;
            this.preferences = sharedPreferences;
            this.json = json;
            this.defaultValue = defaultValue;
            behaviorSubject.d(readValue());
            this.valueFlow = new gd.u_2<>(behaviorSubject);
        }

        @Override
        public gd.u_2 observe() {
            return this.valueFlow;
        }

        @Override
        public void emit(Object value) {
            ee.i_2.e(value, "value");
            synchronized (this.lock) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putString("remindTimeIndex", this.json.f(value));
                edit.apply();
                this.subject.d(value);
            }
        }

        public final Object readValue() {
            if (this.preferences.contains("remindTimeIndex")) {
                Object fromJson = this.json.b(this.preferences.getString("remindTimeIndex", ""), new RemindTimeTypeToken().b);
                ee.i_2.d(fromJson, "{\n                      \u2026pe)\n                    }");
                return fromJson;
            }
            return this.defaultValue;
        }

        public static final class RemindTimeTypeToken extends x6.a_2<Integer> {
        }
    }
}
