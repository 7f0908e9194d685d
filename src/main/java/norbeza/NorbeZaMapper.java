/*
 * Performs one side effect per value through a ConsultingApiProvider's repositories: mode 0 stores
 * a UserInfo in the session store and completes at once, and any other mode clears the profile
 * flag for a Filial's slug.
 */
package norbeza;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.UserInfo;
import app.repository.ProfileRepository;
import app.repository.UserSessionStore;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class NorbeZaMapper implements Function {
    public final int mode;
    public final ConsultingApiProvider owner;

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            case 0: {
                ConsultingApiProvider owner = this.owner;
                UserInfo info = (UserInfo)value;
                ((UserSessionStore)owner.userSettingsRepo).setUserInfo(info);
                return Completable.complete();
            }
            default: {
                ConsultingApiProvider owner = this.owner;
                Filial filial = (Filial)value;
                // Returns setProfileFlag's result as is; NorbeZaSelector runs this mode inside
                // flatMapCompletable, once for each filial.
                return ((ProfileRepository)owner.zenlaviaRepo).setProfileFlag(filial.getSlug(), false);
            }
        }
    }

    public NorbeZaMapper(ConsultingApiProvider owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
