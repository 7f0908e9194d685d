/*
 * Builds one of two repositories from three injected providers, chosen by id when get is called.
 * Id 0 yields a FeedbackRepositoryImpl and any other id yields a NotificationRepoImpl. Each get
 * call asks the providers again and constructs a new repository object.
 */
package app.repo;

import android.content.Context;

import app.api.ApiHelper;
import app.db.NotificationsDao;
import scheduling.SchedulerProvider;

public final class FeedbackRepositoryFactory implements app.di.scoped.Provider {
    public final int id;
    public final javax.inject.Provider appContextProvider;
    public final javax.inject.Provider apiHelperProvider;
    public final javax.inject.Provider schedulersProvider;

    public FeedbackRepositoryFactory(javax.inject.Provider appContextProvider, javax.inject.Provider apiHelperProvider, javax.inject.Provider schedulersProvider, int id) {
        this.id = id;
        this.appContextProvider = appContextProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new FeedbackRepositoryImpl((Context) this.appContextProvider.get(), (ApiHelper) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
            default:
                // In this branch the second provider must supply a NotificationsDao rather than an
                // ApiHelper. A provider of the wrong type fails here with ClassCastException.
                return new NotificationRepoImpl((Context) this.appContextProvider.get(), (NotificationsDao) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
        }
    }
}
