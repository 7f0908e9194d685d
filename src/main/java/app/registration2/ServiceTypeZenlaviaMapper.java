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
        app.mapping.ResultMapper resultMapper = new app.mapping.ResultMapper(5);
        io.reactivex.Single mapped = freeTime.map(resultMapper);
        whereToGo.ResultMapper2 errorMapper = new whereToGo.ResultMapper2(3);
        return mapped.onErrorReturn(errorMapper).toObservable().startWith(WhereToRegisterChange.LoadingZenlavia.INSTANCE);
    }
}
