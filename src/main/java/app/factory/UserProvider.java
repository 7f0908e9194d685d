/*
 * Assembles a new TicketsRepositoryImpl on every get call from four providers, passed in the
 * constructor's order.
 */
package app.factory;

import android.content.Context;
import app.alarm.AlarmHelper;
import app.api.ApiHelper;
import app.di.scoped.Provider;
import app.repo.TicketsRepositoryImpl;
import scheduling.SchedulerProvider;

/** The queue tickets repository that re-arms the visit reminders. */
public final class UserProvider implements Provider<TicketsRepositoryImpl> {
    /**
     * These are raw javax.inject providers whose values are cast on use, so a provider of the
     * wrong type fails with ClassCastException only when get runs.
     */
    public final javax.inject.Provider contextProvider, schedulersProvider, alarmHelperProvider, apiHelperProvider;

    public UserProvider(javax.inject.Provider contextProvider, javax.inject.Provider schedulersProvider, javax.inject.Provider alarmHelperProvider, javax.inject.Provider apiHelperProvider) {
        this.contextProvider = contextProvider;
        this.schedulersProvider = schedulersProvider;
        this.alarmHelperProvider = alarmHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public TicketsRepositoryImpl get() {
        // Each provider is asked anew on every call, so any sharing of instances is up to the
        // providers themselves.
        return new TicketsRepositoryImpl((Context) contextProvider.get(), (SchedulerProvider) schedulersProvider.get(), (AlarmHelper) alarmHelperProvider.get(), (ApiHelper) apiHelperProvider.get());
    }
}
