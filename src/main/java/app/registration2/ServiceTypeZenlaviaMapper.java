package app.registration2;

import zalvedex.AdditionalServicesMapper;
import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import interactor.WhereToRegisterInteractor;
import norbeza.NorbeZaMapper2;

/**
 * Maps the filial ids from the profile to a free-time request under the captured service type's
 * uuid. LoadingZenlavia is the loading change, as in the FilialKey branch of KeyZenlaviaMapper.
 */
public final class ServiceTypeZenlaviaMapper implements io.reactivex.functions.Function {
    public final ServiceType $serviceType;
    public final WhereToRegisterInteractor $whereToRegisterInteractor;

    public ServiceTypeZenlaviaMapper(WhereToRegisterInteractor whereToRegisterInteractor, ServiceType serviceType) {
        this.$whereToRegisterInteractor = whereToRegisterInteractor;
        this.$serviceType = serviceType;
    }

    @Override
    public final Object apply(Object o) {
        List zenlaviaIds = (List) o;
        io.reactivex.Single freeTime = this.$whereToRegisterInteractor.getZenlaviaFreeTime(this.$serviceType.getUuid(), zenlaviaIds);
        AdditionalServicesMapper resultMapper = new AdditionalServicesMapper(2);
        io.reactivex.Single mapped = freeTime.map(resultMapper);
        NorbeZaMapper2 errorMapper = new NorbeZaMapper2(2);
        return mapped.onErrorReturn(errorMapper).toObservable().startWith(WhereToRegisterChange.LoadingZenlavia.INSTANCE);
    }
}
