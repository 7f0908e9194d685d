/*
 * For each selected service type, builds an observable of changes that loads free times for the
 * filials the registration key selects, under that type's uuid. The view model switchMaps its
 * selection stream through this, so a new selection drops the load still running for the previous
 * one. Both branches start with LoadingZenlavia and hand failures to onErrorReturn, so a failed
 * load emits a value instead of ending the change stream.
 */
package app.registration2;

import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import interactor.WhereToRegisterInteractor;
import kotlin.NoWhenBranchMatchedException;
import app.mapping.ResultMapper;
import app.repository.UserSessionStore;
import whereToGo.ResultMapper2;

/**
 * Turns each selected ServiceType into the stream of filial changes for the key. NorbeZaKey uses
 * the profile's own zenlavia, and FilialKey a single filial.
 */
public final class KeyZenlaviaMapper implements io.reactivex.functions.Function {
    public final RegistrationKey $key;
    public final WhereToRegisterInteractor $whereToRegisterInteractor;

    public KeyZenlaviaMapper(RegistrationKey registrationKey, WhereToRegisterInteractor whereToRegisterInteractor) {
        this.$key = registrationKey;
        this.$whereToRegisterInteractor = whereToRegisterInteractor;
    }

    @Override
    public final Object apply(Object o) {
        RegistrationKey registrationKey = this.$key;
        WhereToRegisterInteractor whereToRegisterInteractor = this.$whereToRegisterInteractor;
        ServiceType serviceType = (ServiceType) o;
        io.reactivex.Observable result;
        // NorbeZaKey: the profile preferences stream supplies the filial id list, and switchMap
        // restarts the free-time request each time it emits.
        if (registrationKey instanceof RegistrationKey.NorbeZaKey) {
            result = ((UserSessionStore) whereToRegisterInteractor.profileRepository).getPreferences()
                    .switchMap(new ServiceTypeZenlaviaMapper(whereToRegisterInteractor, serviceType));
        } else {
            // Any key other than the two subclasses ends here with NoWhenBranchMatchedException.
            if (!(registrationKey instanceof RegistrationKey.FilialKey)) {
                throw new NoWhenBranchMatchedException();
            }
            Long filialId = ((RegistrationKey.FilialKey) registrationKey).filialId;
            // FilialKey(42), for example, asks for free times with the one-element list [42].
            List filialIds = filialId != null ? util.FlowUtils.listOf(filialId) : kotlin.collections.CollectionsKt.emptyList();
            io.reactivex.Single freeTime = whereToRegisterInteractor.getZenlaviaFreeTime(serviceType.getUuid(), filialIds);
            ResultMapper resultMapper = new ResultMapper(5);
            io.reactivex.Single mapped = freeTime.map(resultMapper);
            ResultMapper2 errorMapper = new ResultMapper2(3);
            // LoadingZenlavia makes the reducer set loadingZenlavia while the free times are
            // fetched.
            result = mapped.onErrorReturn(errorMapper).toObservable().startWith(WhereToRegisterChange.LoadingZenlavia.INSTANCE);
        }
        return result;
    }
}
