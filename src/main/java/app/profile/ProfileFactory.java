/*
 * Builds a new TicketsRepoImpl on each get() from four injected providers: context, API helper,
 * alarm helper and notifications DAO. The providers are raw, so their values are cast inside
 * get(), and a provider that yields another type fails there with ClassCastException.
 */
package app.profile;

import android.content.Context;
import app.alarm.AlarmHelper;
import app.api.ApiHelper;
import app.db.NotificationsDao;
import app.di.scoped.Provider;
import app.repository2.TicketsRepoImpl;

/** The tickets data source of the coroutine screens (tickets list, booking, logout). */
public final class ProfileFactory implements Provider<TicketsRepoImpl> {
    /**
     * These are resolved lazily; nothing is fetched from them until get() runs.
     */
    public final javax.inject.Provider contextProvider, apiHelperProvider, alarmHelperProvider, notificationsDaoProvider;

    public ProfileFactory(javax.inject.Provider contextProvider, javax.inject.Provider apiHelperProvider, javax.inject.Provider alarmHelperProvider, javax.inject.Provider notificationsDaoProvider) {
        this.contextProvider = contextProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.alarmHelperProvider = alarmHelperProvider;
        this.notificationsDaoProvider = notificationsDaoProvider;
    }

    @Override
    public TicketsRepoImpl get() {
        return new TicketsRepoImpl((Context) contextProvider.get(), (ApiHelper) apiHelperProvider.get(), (AlarmHelper) alarmHelperProvider.get(), (NotificationsDao) notificationsDaoProvider.get());
    }
}
