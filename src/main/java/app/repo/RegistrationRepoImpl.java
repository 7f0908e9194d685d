/*
 * Fetches manage options through RegistrationRest and shares them through a CachedSingle. The
 * constructor builds the request Single, maps it with NorbeZaResultMapper and ResultMapper, runs
 * ErrorHandler on success, and sets it to run on the provider's scheduler. It then subscribes at
 * once, so loading starts when the repository is created. getStorage hands out that same
 * CachedSingle.
 */
package app.repo;

import com.google.gson.Gson;
import io.reactivex.Completable;
import io.reactivex.Single;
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

        new Gson();
        Single manageOptionsNewEO = registrationRest.getManageOptionsNewEO();
        Single mapped = manageOptionsNewEO.map(new NorbeZaResultMapper(6));
        Single options = mapped.map(new ResultMapper(4));
        Single single = options.doOnSuccess(new ErrorHandler(1)).subscribeOn(schedulers.getScheduler());
        CachedSingle<ManageOptions> singlePermanent = new CachedSingle<>(single, "getManageOptions");
        this.manageOptions = singlePermanent;
        // Subscribing here starts the request at construction time, and ResultConsumer(5) receives
        // the outcome.
        singlePermanent
            .get()
            .subscribe(new ResultConsumer(5));
    }

    @Override
    public synchronized Completable observeStorage() {
        // ScopedAction type 0 returns at once, so this Completable only completes when subscribed.
        return Completable.fromAction(new ScopedAction(0, this));
    }

    @Override
    public Single getStorage() {
        return this.manageOptions.get();
    }

}
