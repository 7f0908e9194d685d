/*
 * Behaviour is chosen by type. Type 0 does nothing, which is what
 * RegistrationRepoImpl.observeStorage relies on. Any other value casts fd to
 * WhereToRegisterViewModel and pushes an EmailClick event onto its events.
 */
package app.repo;

import io.reactivex.functions.Action;
import mvi.ViewModelPresenter;
import app.personalinfo.PersonalInfoUiEvent;
import app.registration2.WhereToRegisterViewModel;

public final class ScopedAction implements Action {

    public final int type;

    public final Object fd;

    public ScopedAction(int type, Object fd) {
        this.type = type;
        this.fd = fd;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                return;
            }
            default: {
                ViewModelPresenter owner = (WhereToRegisterViewModel) this.fd;
                owner.events.onNext(PersonalInfoUiEvent.EmailClick.INSTANCE);
            }
        }
    }
}
