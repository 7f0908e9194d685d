/*
 * Builds one of two repositories from three injected providers, chosen by id on each get. Id 0
 * gives a ServicesRepositoryImpl and every other id a UserRepoImpl; both take a Context, an
 * ApiHelper and a SchedulerProvider. A new repository object is constructed on every call.
 */
package app.repo;

import android.content.Context;

import app.api.ApiHelper;
import scheduling.SchedulerProvider;

public final class ServicesRepositoryFactory implements app.di.scoped.Provider {
    public final int id;
    public final javax.inject.Provider appContextProvider;
    public final javax.inject.Provider apiHelperProvider;
    public final javax.inject.Provider schedulersProvider;

    public ServicesRepositoryFactory(javax.inject.Provider appContextProvider, javax.inject.Provider apiHelperProvider, javax.inject.Provider schedulersProvider, int id) {
        this.id = id;
        this.appContextProvider = appContextProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        // For example, id 3 falls to the default branch and builds a UserRepoImpl.
        switch (id) {
            case 0:
                return new ServicesRepositoryImpl((Context) this.appContextProvider.get(), (ApiHelper) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
            default:
                return new UserRepoImpl((Context) this.appContextProvider.get(), (ApiHelper) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
        }
    }
}
