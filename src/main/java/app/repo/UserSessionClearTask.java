/*
 * RxJava Action with the same kind switch as TicketsClearTask: kind 0 clears
 * GeoRepoImpl.cachedObservable, and any other kind resets a UserRepoImpl session.
 * UserRepoImpl.observeUser builds it with kind 1.
 */
package app.repo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import io.reactivex.functions.Action;
import android.content.SharedPreferences;

import app.util.Point2;

public final class UserSessionClearTask implements Action {
    public final int kind;

    public final Object owner;

    public UserSessionClearTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                GeoRepoImpl geoRepoImpl = (GeoRepoImpl) owner;
                Intrinsics.checkNotNullParameter(geoRepoImpl, "this$0");
                geoRepoImpl.cachedObservable = null;
                return;
            }
            default: {
                UserRepoImpl userRepoImpl = (UserRepoImpl) owner;
                Intrinsics.checkNotNullParameter(userRepoImpl, "this$0");
                // Drops the token first, so isLoggedIn is already false while the settings and
                // user info below are reset.
                userRepoImpl.logout();
                // restore the default settings
                userRepoImpl.pushNotificationsSetting.emit(Boolean.TRUE);
                // These values match the defaults UserRepoImpl passes to each setting's
                // constructor: TRUE, FALSE and 7.
                userRepoImpl.emailNotificationsSetting.emit(Boolean.FALSE);
                userRepoImpl.remindTimeSetting.emit(7);
                UserRepoImpl.UserInfoDelegate userInfoDelegate = userRepoImpl.userInfoDelegate;
                KProperty<Object> kProperty = UserRepoImpl.delegatedProperties[0];
                // Unlike logout, this also removes the stored "userInfo" and sets the delegate to
                // Point2(null), so getUserInfo returns null afterwards instead of the old value.
                synchronized (userInfoDelegate) {
                    Intrinsics.checkNotNullParameter(kProperty, "property");
                    userInfoDelegate.value = new Point2<>(null);
                    SharedPreferences.Editor edit = userInfoDelegate.preferences.edit();
                    edit.remove("userInfo");
                    edit.apply();
                }
                userRepoImpl.userInfoSubject.onNext(new Point2<>(null));
                return;
            }
        }
    }
}
