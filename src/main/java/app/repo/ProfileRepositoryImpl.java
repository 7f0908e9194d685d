/*
 * Wraps two REST calls. loadSettings fetches the user info and maps it with
 * AdditionalServicesMapper, and saveSettings issues the logout request. Both are subscribed on the
 * model scheduler, so the network work leaves the caller's thread.
 */
package app.repo;

import io.reactivex.Completable;
import io.reactivex.Single;
import zalvedex.AdditionalServicesMapper;

import app.api.ApiHelper;
import app.repository.ConfigRepository;
import kotlin.jvm.internal.Intrinsics;
import scheduling.SchedulerProvider;

public final class ProfileRepositoryImpl implements ConfigRepository {
    public final ApiHelper api;
    public final SchedulerProvider schedulers;

    public ProfileRepositoryImpl(ApiHelper apiHelper, SchedulerProvider modelSchedulersProvider) {
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        Intrinsics.checkNotNullParameter(modelSchedulersProvider, "modelSchedulersProvider");
        this.api = apiHelper;
        this.schedulers = modelSchedulersProvider;
    }

    @Override
    public final Single loadSettings() {
        Single userInfoRx = this.api.rest.fetchUserInfoRx();
        AdditionalServicesMapper mapper = new AdditionalServicesMapper(7);
        return userInfoRx.map(mapper).subscribeOn(this.schedulers.getScheduler());
    }

    @Override
    public final Completable saveSettings() {
        // The logout Completable is returned as is apart from the scheduler, so its errors reach
        // the subscriber unchanged.
        return this.api.rest.logout().subscribeOn(this.schedulers.getScheduler());
    }
}
