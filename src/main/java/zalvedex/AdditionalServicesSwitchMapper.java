package zalvedex;

import androidx.appcompat.widget.i_2;

import app.personalinfo.PersonalInfoAction;
import app.registration2.WhereToRegisterViewModel;
import app.repository.UserSessionStore;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Switch-map function merged for several presenters by kind; kind 4: a personal info event logs the user out,
 * Unchanged first and Finished (isLogouting) once the session is cleared.
 */
public final class AdditionalServicesSwitchMapper implements Function<Object, Object> {
    public final int kind;
    public final Object owner;

    public AdditionalServicesSwitchMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object event) {
        UserSessionStore session = (UserSessionStore) ((i_2) ((WhereToRegisterViewModel) owner).initialStateOrSource).s;
        return Completable.fromAction(session::logout).toSingleDefault((Object) PersonalInfoAction.Finished.INSTANCE)
                .toObservable().startWith(PersonalInfoAction.Unchanged.INSTANCE);
    }
}
