package app.registration2;

import com.sc.mfclocal.model.entity.ServiceType;

import java.util.List;

import interactor.WhereToRegisterInteractor;
import kotlin.NoWhenBranchMatchedException;
import mapping.ResultMapper;
import app.repository.ProfileRepository;
import whereToGo.ResultMapper2;

/**
 * Turns each selected ServiceType into the stream of filial changes for the key. NorbeZaKey uses
 * the profile's own zenlavia, and FilialKey a single filial.
 */
public final class KeyZenlaviaMapper implements xc.f_2 {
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
        tc.m_2 result;
        if (registrationKey instanceof RegistrationKey.NorbeZaKey) {
            result = ((ProfileRepository) whereToRegisterInteractor.profileRepository).getMyFilialIds()
                    .t(new ServiceTypeZenlaviaMapper(whereToRegisterInteractor, serviceType));
        } else {
            // Any other RegistrationKey subclass throws here, so a new key type needs its own
            // branch.
            if (!(registrationKey instanceof RegistrationKey.FilialKey)) {
                throw new NoWhenBranchMatchedException();
            }
            Long filialId = ((RegistrationKey.FilialKey) registrationKey).filialId;
            // A one-element list holding the key's filial id.
            List filialIds = filialId != null ? util.FlowUtils.listOf(filialId) : ud.l_2.s;
            hd.e freeTime = whereToRegisterInteractor.getZenlaviaFreeTime(serviceType.getUuid(), filialIds);
            ResultMapper resultMapper = new ResultMapper(5);
            hd.i_2 mapped = new hd.i_2<>(freeTime, resultMapper);
            ResultMapper2 errorMapper = new ResultMapper2(3);
            // LoadingZenlavia makes the reducer set loadingZenlavia while the free times are
            // fetched.
            result = new hd.j_2<>(mapped, errorMapper, null).h().r(WhereToRegisterChange.LoadingZenlavia.INSTANCE);
        }
        return result;
    }
}
