/*
 * Holds the signed-in session: an auth token, a cached UserInfo and three notification settings,
 * all in the preference file from PreferencesFactory. Being logged in means only that the token is
 * non-null, and user info is dropped whenever it is not. User info reaches observers through
 * userInfoSubject as a Point2, so "no user" is still an emission, while each setting pairs a
 * Gson-encoded preference with its own BehaviorSubject. logout drops only the token, while
 * observeUser hands the full reset to UserSessionClearTask.
 */
package app.repo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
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

public final class UserRepoImpl implements UserSessionStore {

    /**
     * Property handles passed to the delegates: 0 is userInfo and 3 is token, and this class and
     * UserSessionClearTask use only those two.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public final ApiHelper apiHelper;

    public final SchedulerProvider schedulersProvider;

    /**
     * Emits Point2 wrappers, where a Point2 holding null means no user; as a BehaviorSubject it
     * replays the latest one to each new subscriber.
     */
    public final BehaviorSubject<Point2<UserInfo>> userInfoSubject;

    public final PushNotificationsSetting pushNotificationsSetting;

    public final EmailNotificationsSetting emailNotificationsSetting;

    public final RemindTimeSetting remindTimeSetting;

    /**
     * In-memory copy of the user info that falls back to the "userInfo" preference until something
     * is written.
     */
    public final UserInfoDelegate userInfoDelegate;

    /**
     * Backs the "token" key; isLoggedIn, getToken and logout all go through it with
     * delegatedProperties[3].
     */
    public final PreferenceProperty tokenProperty;

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = new MutablePropertyReference1Impl(UserRepoImpl.class, "userInfo", "getUserInfo()Lcom/sc/mfclocal/model/entity/UserInfo;", 0);
        properties[1] = new MutablePropertyReference1Impl(UserRepoImpl.class, "portalSettings", "getPortalSettings()Lcom/sc/mfclocal/model/entity/PortalSettings;", 0);
        properties[2] = new MutablePropertyReference1Impl(UserRepoImpl.class, "pin", "getPin()Ljava/lang/String;", 0);
        properties[3] = new MutablePropertyReference1Impl(UserRepoImpl.class, "token", "getToken()Ljava/lang/String;", 0);
        delegatedProperties = properties;
    }

    public UserRepoImpl(Context context, ApiHelper apiHelper, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        Intrinsics.checkNotNullParameter(schedulerProvider, "modelSchedulersProvider");
        this.apiHelper = apiHelper;
        this.schedulersProvider = schedulerProvider;
        SharedPreferences sharedPreferences = PreferencesFactory.get(context);
        Gson json = new Gson();
        this.userInfoSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        // Each setting reads its stored value, or the given default, and pushes it into its
        // subject during construction; UserSessionClearTask resets to these same defaults.
        this.pushNotificationsSetting = new PushNotificationsSetting(BehaviorSubject.create(), sharedPreferences, json, Boolean.TRUE);
        this.emailNotificationsSetting = new EmailNotificationsSetting(BehaviorSubject.create(), sharedPreferences, json, Boolean.FALSE);
        this.remindTimeSetting = new RemindTimeSetting(BehaviorSubject.create(), sharedPreferences, json, 7);
        this.userInfoDelegate = new UserInfoDelegate(sharedPreferences, new Gson());
        new Gson();
        // tokenProperty must be assigned before the isLoggedIn call two lines down, which reads
        // it.
        this.tokenProperty = new PreferenceProperty(sharedPreferences, "token");
        UserInfo userInfo = (UserInfo) this.userInfoDelegate.getValue(this, delegatedProperties[0]);
        // Example: a stored UserInfo with no token gives Point2(null), so a stored profile without
        // a token is not published at start.
        this.userInfoSubject.onNext(new Point2<>(!isLoggedIn() ? null : userInfo));
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // A null argument throws here, even though a logged-out call ends up storing null anyway.
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // user info is only kept while a token is present
        if (!isLoggedIn()) {
            userInfo = null;
        }
        UserInfoDelegate userInfoDelegate = this.userInfoDelegate;
        KProperty<Object> kProperty = delegatedProperties[0];
        // Synchronizes on the delegate, the same monitor its synchronized getValue takes, so
        // readers through getValue wait until both the field and the preference edit are done.
        synchronized (userInfoDelegate) {
            Intrinsics.checkNotNullParameter(kProperty, "property");
            userInfoDelegate.value = new Point2<>(userInfo);
            SharedPreferences.Editor edit = userInfoDelegate.preferences.edit();
            // Removing the key on null means a fresh delegate reads no user from preferences
            // either.
            if (userInfo != null) {
                edit.putString("userInfo", userInfoDelegate.json.toJson(userInfo));
            } else {
                edit.remove("userInfo");
            }
            edit.apply();
        }
        // Reads back through getValue, which now returns the Point2 just set, so observers get
        // exactly what was stored, null when logged out.
        this.userInfoSubject.onNext(new Point2<>((UserInfo) this.userInfoDelegate.getValue(this, delegatedProperties[0])));
    }

    @Override
    public Completable observeUser() {
        // fromAction defers the work: nothing is cleared until the Completable is subscribed, and
        // each subscription runs the reset again.
        return Completable.fromAction(new UserSessionClearTask(1, this));
    }

    @Override
    public Completable loadUserById(long filialId) {
        // Sends ToggleMyFilialParams with the id, maps the response with ResultMapper(7), runs
        // ActionConsumer(2, this) on success and discards the value; a failure in any step ends
        // the Completable with that error.
        return this.apiHelper.rest.toggleMyFilial(new ToggleMyFilialParams(filialId)).map(new ResultMapper(7)).doOnSuccess(new ActionConsumer(2, this)).ignoreElement().subscribeOn(this.schedulersProvider.getScheduler());
    }

    @Override
    public void logout() {
        // Clears only the token and publishes an empty user; the stored and in-memory user info
        // remain, so getUserInfo can still return the old value until the full reset in
        // UserSessionClearTask.
        this.tokenProperty.setValue(this, delegatedProperties[3], null);
        this.userInfoSubject.onNext(new Point2<>(null));
    }

    @Override
    public Observable getPreferences() {
        // Derived from userInfoSubject through ResultMapper(6), so each subscriber gets a value
        // for the latest user at once and again on every later change.
        return this.userInfoSubject.map(new ResultMapper(6));
    }

    @Override
    public boolean isLoggedIn() {
        return this.tokenProperty.getValue(this, delegatedProperties[3]) != null;
    }

    @Override
    public PushNotificationsSetting getAuthState() {
        // The interface's getAuthState slot returns the push-notification setting; getProfileState
        // and getSessionState likewise return the email and remind-time settings.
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
     * A null value field means "not read yet", while a Point2 holding null means "known to be
     * empty". Example: after setUserInfo while logged out, value is Point2(null) and getValue
     * returns null without touching preferences.
     */
    public static final class UserInfoDelegate {
        public volatile Point2<? extends UserInfo> value;

        public final SharedPreferences preferences;

        public final Gson json;

        public UserInfoDelegate(SharedPreferences sharedPreferences, Gson json) {
            this.preferences = sharedPreferences;
            this.json = json;
        }

        /**
         * A preference read is not stored back into value, so until the first write every call
         * parses the JSON again.
         */
        public synchronized Object getValue(Object thisRef, KProperty kProperty) {
            Object userInfo;
            Intrinsics.checkNotNullParameter(thisRef, "thisRef");
            Intrinsics.checkNotNullParameter(kProperty, "property");
            Point2<? extends UserInfo> point2 = this.value;
            if (point2 != null) {
                userInfo = point2.value;
            } else {
                // The TypeToken subclass gives Gson the full UserInfo type to decode into; the ""
                // default is only a fallback, since contains is checked first.
                userInfo = this.preferences.contains("userInfo") ? this.json.fromJson(this.preferences.getString("userInfo", ""), new UserInfoTypeToken().getType()) : null;
            }
            return userInfo;
        }

        public static final class UserInfoTypeToken extends TypeToken<UserInfo> {
        }
    }

    /**
     * Boolean setting stored as JSON under "pushNotificationsEnable". The subject is seeded before
     * hide() wraps it, so subscribers to observe() get the stored value right away and cannot push
     * into the subject.
     */
    public static final class PushNotificationsSetting extends StateSink {
        public final BehaviorSubject subject;

        public final SharedPreferences preferences;

        public final Gson json;

        public final Object defaultValue;

        public final Observable valueFlow;

        public PushNotificationsSetting(BehaviorSubject behaviorSubject, SharedPreferences sharedPreferences, Gson json, Boolean defaultValue) {
            this.subject = behaviorSubject;
            this.preferences = sharedPreferences;
            this.json = json;
            this.defaultValue = defaultValue;
            behaviorSubject.onNext(readValue());
            this.valueFlow = behaviorSubject.hide();
        }

        @Override
        public Observable observe() {
            return this.valueFlow;
        }

        /**
         * The write and the publish happen under StateSink's lock, so two concurrent emits reach
         * the preference and the subject in the same order; apply makes the disk write
         * asynchronous.
         */
        @Override
        public void emit(Object value) {
            Intrinsics.checkNotNullParameter(value, "value");
            synchronized (this.lock) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putString("pushNotificationsEnable", this.json.toJson(value));
                edit.apply();
                this.subject.onNext(value);
            }
        }

        /**
         * Returns the decoded stored value, otherwise the constructor's default; a stored JSON
         * null fails the not-null check with an exception.
         */
        public final Object readValue() {
            if (this.preferences.contains("pushNotificationsEnable")) {
                Object fromJson = this.json.fromJson(this.preferences.getString("pushNotificationsEnable", ""), new PushNotificationsTypeToken().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n                      \u2026pe)\n                    }");
                return fromJson;
            }
            return this.defaultValue;
        }

        public static final class PushNotificationsTypeToken extends TypeToken<Boolean> {
        }
    }

    /**
     * Same structure as PushNotificationsSetting, keyed "emailNotificationsEnable"; UserRepoImpl
     * gives it FALSE as the default.
     */
    public static final class EmailNotificationsSetting extends StateSink {
        public final BehaviorSubject subject;

        public final SharedPreferences preferences;

        public final Gson json;

        public final Object defaultValue;

        public final Observable valueFlow;

        public EmailNotificationsSetting(BehaviorSubject behaviorSubject, SharedPreferences sharedPreferences, Gson json, Boolean defaultValue) {
            this.subject = behaviorSubject;
            this.preferences = sharedPreferences;
            this.json = json;
            this.defaultValue = defaultValue;
            behaviorSubject.onNext(readValue());
            this.valueFlow = behaviorSubject.hide();
        }

        @Override
        public Observable observe() {
            return this.valueFlow;
        }

        @Override
        public void emit(Object value) {
            Intrinsics.checkNotNullParameter(value, "value");
            synchronized (this.lock) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putString("emailNotificationsEnable", this.json.toJson(value));
                edit.apply();
                this.subject.onNext(value);
            }
        }

        public final Object readValue() {
            if (this.preferences.contains("emailNotificationsEnable")) {
                Object fromJson = this.json.fromJson(this.preferences.getString("emailNotificationsEnable", ""), new EmailNotificationsTypeToken().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n                      \u2026pe)\n                    }");
                return fromJson;
            }
            return this.defaultValue;
        }

        public static final class EmailNotificationsTypeToken extends TypeToken<Boolean> {
        }
    }

    /**
     * Same structure again for an Integer under "remindTimeIndex", with default 7 from
     * UserRepoImpl; emit accepts any non-null Object and stores its JSON.
     */
    public static final class RemindTimeSetting extends StateSink {
        public final BehaviorSubject subject;

        public final SharedPreferences preferences;

        public final Gson json;

        public final Object defaultValue;

        public final Observable valueFlow;

        public RemindTimeSetting(BehaviorSubject behaviorSubject, SharedPreferences sharedPreferences, Gson json, Integer defaultValue) {
            this.subject = behaviorSubject;
            this.preferences = sharedPreferences;
            this.json = json;
            this.defaultValue = defaultValue;
            behaviorSubject.onNext(readValue());
            this.valueFlow = behaviorSubject.hide();
        }

        @Override
        public Observable observe() {
            return this.valueFlow;
        }

        @Override
        public void emit(Object value) {
            Intrinsics.checkNotNullParameter(value, "value");
            synchronized (this.lock) {
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putString("remindTimeIndex", this.json.toJson(value));
                edit.apply();
                this.subject.onNext(value);
            }
        }

        public final Object readValue() {
            if (this.preferences.contains("remindTimeIndex")) {
                Object fromJson = this.json.fromJson(this.preferences.getString("remindTimeIndex", ""), new RemindTimeTypeToken().getType());
                Intrinsics.checkNotNullExpressionValue(fromJson, "{\n                      \u2026pe)\n                    }");
                return fromJson;
            }
            return this.defaultValue;
        }

        public static final class RemindTimeTypeToken extends TypeToken<Integer> {
        }
    }
}
