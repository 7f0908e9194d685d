package interactor;

import app.repository.ProfileRepository;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.GeoPoint;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class WhereToGoInteractorTest {
    static Filial filial(long id, String slug) {
        return new Filial(id, "10" + id, null, slug, slug, 1, new GeoPoint(0.0, 0.0), null, null, null, null,
                Collections.emptyList(), Collections.emptyList(), null, null, false, null, 0);
    }

    static final ProfileRepository REPO = new ProfileRepository() {
        public Single getStorage() { return Single.never(); }
        public Single updateProfile(String upn, String password) { return Single.never(); }
        public Single loadProfile(String id) { return Single.just("times " + id); }
        public Single setProfileFlag(String id, boolean flag) { return Single.just(id); }
        public Single observeProfile() { return Single.just(Arrays.asList(filial(1, "a"), filial(2, "b"), filial(3, "c"))); }
        public Single deleteProfile(String id) { return Single.never(); }
    };

    @Test
    public void loadsOnlyTheUsersOfficesInStoredOrder() {
        new WhereToGoInteractor(REPO, null).loadZenlavia(Arrays.asList(3L, 1L)).test().assertValue(Arrays.asList("a", "c"));
    }

    @Test
    public void looksUpTimesPerIdByExtIdInOrder() {
        new WhereToGoInteractor(REPO, null).getZenlaviaAvgTime(Arrays.asList(2L, 1L)).test().assertValue(Arrays.asList("times 102", "times 101"));
    }
}
