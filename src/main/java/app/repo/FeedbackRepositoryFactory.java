package app.repo;

import android.content.Context;

import app.api.ApiHelper;
import app.db.NotificationsDao;
import scheduling.SchedulerProvider;

/**
 * Builds FeedbackRepositoryImpl for id 0 and NotificationRepoImpl for any other id.
 */
public final class FeedbackRepositoryFactory implements sc.b_2 {
    public final int id;
    public final sd.a_2 appContextProvider;
    public final sd.a_2 apiHelperProvider;
    public final sd.a_2 schedulersProvider;

    public FeedbackRepositoryFactory(sd.a_2 appContextProvider, sd.a_2 apiHelperProvider, sd.a_2 schedulersProvider, int id) {
        this.id = id;
        this.appContextProvider = appContextProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // Each get builds a new instance; nothing is cached.
                return new FeedbackRepositoryImpl((Context) this.appContextProvider.get(), (ApiHelper) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
            default:
                // For ids other than 0, apiHelperProvider must supply a NotificationStorage, else
                // the cast throws ClassCastException.
                return new NotificationRepoImpl((Context) this.appContextProvider.get(), (NotificationsDao) this.apiHelperProvider.get(), (SchedulerProvider) this.schedulersProvider.get());
        }
    }
}
