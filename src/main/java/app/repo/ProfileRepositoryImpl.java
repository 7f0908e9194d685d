package app.repo;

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
    public final hd.l_2 loadSettings() {
        tc.r_2 userInfoRx = this.api.rest.fetchUserInfoRx();
        AdditionalServicesMapper mapper = new AdditionalServicesMapper(7);
        return new hd.i_2<>(userInfoRx, mapper).g(this.schedulers.getScheduler());
    }

    @Override
    public final cd.h_2 saveSettings() {
        return this.api.rest.logout().f(this.schedulers.getScheduler());
    }
}
