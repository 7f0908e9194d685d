/*
 * Adapts two repositories to WhereToRegisterInteractor by storing each in its own field and in the
 * base class's field. It answers free-time queries one office at a time.
 */
package datasource;

import java.util.List;

import app.repository.ProfileRepository;
import interactor.WhereToRegisterInteractor;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Repositories of the where-to-register screen: repository answers free-time requests
 * (ProfileRepository.updateProfile(filialUuid, serviceTypeUuid)), sessionRepository holds the user session.
 */
public final class ProfileDataSource extends WhereToRegisterInteractor {
    public final Object repository;
    public final Object sessionRepository;

    public ProfileDataSource(Object repository, Object sessionRepository) {
        this.repository = repository;
        this.sessionRepository = sessionRepository;
        this.profileRepository = sessionRepository;
        this.serviceRepository = repository;
    }

    @Override
    public Single getZenlaviaFreeTime(String serviceTypeUuid, List filialIds) {
        // concatMapSingle asks for each office in list order and waits for each reply, so ids [3,
        // 7] give the times for "3" and then for "7". An empty list yields an empty list, and one
        // failed request fails the whole Single.
        return Observable.fromIterable((List<Object>) filialIds)
                .concatMapSingle(id -> ((ProfileRepository) repository).updateProfile(String.valueOf(id), serviceTypeUuid)).toList();
    }
}
