package interactor;

import app.repository.ProfileRepository;

import com.sc.mfclocal.model.entity.Filial;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/** Where-to-go offices: the user's offices and each office's average waiting and serving times. */
public final class WhereToGoInteractor {
    public final Object profileRepository;
    public final Object zenlaviaRepo;

    public WhereToGoInteractor(Object profileRepository, Object zenlaviaRepo) {
        this.profileRepository = profileRepository;
        this.zenlaviaRepo = zenlaviaRepo;
    }

    /** Each office with its times, in the order of the ids; loadProfile reads the stored office's ext id for each id. */
    public Single getZenlaviaAvgTime(List<?> filialIds) {
        ProfileRepository repository = (ProfileRepository) profileRepository;
        return repository.observeProfile().flatMap(all -> Observable.fromIterable(filialIds)
                .concatMapSingle(id -> Observable.fromIterable((List<Filial>) all).filter(f -> id.equals(f.getId())).firstOrError()
                        .flatMap(f -> repository.loadProfile(f.getExtId())))
                .toList());
    }

    /** The details of each of the user's offices (by id) among the stored offices. */
    public Single loadZenlavia(List<?> filialIds) {
        ProfileRepository repository = (ProfileRepository) profileRepository;
        return repository.observeProfile().flatMap(all -> Observable.fromIterable((List<Filial>) all)
                .filter(f -> filialIds.contains(f.getId()))
                .concatMapSingle(f -> repository.setProfileFlag(f.getSlug(), true)).toList());
    }
}
