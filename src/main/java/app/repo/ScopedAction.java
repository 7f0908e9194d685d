package app.repo;

import io.reactivex.functions.Action;
import app.base.BaseViewModel;
import app.personalinfo.PersonalInfoUiEvent;
import app.personal.PersonalInfoViewModel;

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
            // Type 0 does nothing.
            case 0: {
                return;
            }
            default: {
                // Any other type needs fd to be a PersonalInfoViewModel, or the cast throws. It
                // then emits EmailClick on its events.
                BaseViewModel owner = (PersonalInfoViewModel) this.fd;
                owner.events.onNext(PersonalInfoUiEvent.EmailClick.INSTANCE);
            }
        }
    }
}
