package app.repo;

import android.content.Context;

import com.sc.mfclocal.model.entity.registration.ManageOptions;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import app.consumers.ResultConsumer;
import app.errors.ErrorHandler;
import norbeza.NorbeZaResultMapper;
import app.flow.CachedSingle;
import app.mappers.ResultMapper;
import app.repository.StorageRepository;

import scheduling.SchedulerProvider;

public final class RegistrationRepoImpl implements StorageRepository {

    public final RegistrationRest registrationRest;

    public final SchedulerProvider schedulers;

    public final CachedSingle<ManageOptions> manageOptions;

    public RegistrationRepoImpl(Context appContext, RegistrationRest registrationRest, SchedulerProvider schedulers) {
        this.registrationRest = registrationRest;
        this.schedulers = schedulers;

        new r6.h_2();
        // The options request chain is built once per instance. Every getStorage call returns
        // get() of this same CachedSingle, keyed "getManageOptions".
        tc.r_2 manageOptionsNewEO = registrationRest.getManageOptionsNewEO();
        hd.i_2 mapped = new hd.i_2<>(manageOptionsNewEO, new NorbeZaResultMapper(6));
        hd.i_2 options = new hd.i_2<>(mapped, new ResultMapper(4));
        hd.l_2 single = new hd.c_2<>(options, new ErrorHandler(1)).g(schedulers.getScheduler());
        CachedSingle<ManageOptions> singlePermanent = new CachedSingle<>(single, "getManageOptions");
        this.manageOptions = singlePermanent;
        // get() is consumed right away in the constructor, and its result goes to
        // ResultConsumer(5).
        singlePermanent
            .get()
            .a(new bd.d_2<>(new ResultConsumer(5)));
    }

    @Override
    public synchronized cd.d_2 observeStorage() {
        // A type-0 ScopedAction does nothing, so this completes without doing any work.
        return new cd.d_2(new ScopedAction(0, this));
    }

    @Override
    public gd.m_2 getStorage() {
        return this.manageOptions.get();
    }

}
