package app.repo;

import android.content.Context;

import app.api.ApiHelper;
import scheduling.SchedulerProvider;

/**
 * One factory for two repositories; id selects which one get builds.
 */
public final class ServicesRepositoryFactory implements sc.b_2 {
    public final int id;
    public final sd.a_2 appContextProvider;
    public final sd.a_2 apiHelperProvider;
    public final sd.a_2 schedulersProvider;

    public ServicesRepositoryFactory(sd.a_2 appContextProvider, sd.a_2 apiHelperProvider, sd.a_2 schedulersProvider, int id) {
        this.id = id;
        this.appContextProvider = appContextProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new ServicesRepositoryImpl((Context) this.appContextProvider.get(), (ApiHelper) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
            // Any id other than 0 yields ApiRepositoryImpl, built from the same three providers.
            default:
                return new ApiRepositoryImpl((Context) this.appContextProvider.get(), (ApiHelper) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
        }
    }
}
