package interactor;

import java.util.List;

import io.reactivex.Single;

/** Where-to-register data: the user's office ids, the service types and the offices' free time for a service type. */
public abstract class WhereToRegisterInteractor {
    /** The user session (UserSessionStore.getPreferences: the user's office ids). */
    public Object profileRepository;
    /** The service types source. */
    public Object serviceRepository;

    /** The free time of each office in filialIds for the service type, in one list. */
    public abstract Single getZenlaviaFreeTime(String serviceTypeUuid, List filialIds);
}
