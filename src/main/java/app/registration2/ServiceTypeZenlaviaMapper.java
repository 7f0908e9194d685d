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
public final class ServiceTypeZenlaviaMapper implements xc.f_2 {
    public final ServiceType $serviceType;
    public final WhereToRegisterInteractor $whereToRegisterInteractor;

    public ServiceTypeZenlaviaMapper(WhereToRegisterInteractor whereToRegisterInteractor, ServiceType serviceType) {
        this.$whereToRegisterInteractor = whereToRegisterInteractor;
        this.$serviceType = serviceType;
    }

    @Override
    public final Object apply(Object o) {
        List zenlaviaIds = (List) o;
        hd.e freeTime = this.$whereToRegisterInteractor.getZenlaviaFreeTime(this.$serviceType.getUuid(), zenlaviaIds);
        AdditionalServicesMapper resultMapper = new AdditionalServicesMapper(2);
        hd.i_2 mapped = new hd.i_2<>(freeTime, resultMapper);
        NorbeZaMapper2 errorMapper = new NorbeZaMapper2(2);
        return new hd.j_2<>(mapped, errorMapper, null).h().r(WhereToRegisterChange.LoadingZenlavia.INSTANCE);
    }
}
