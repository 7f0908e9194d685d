package app.personalinfo;

import io.reactivex.Observable;

/** The personal info view as its presenter's intent binders read it. */
public interface PersonalInfoView2 extends PersonalInfoView {
    /** The load trigger: the same stream as getStates. */
    default Observable personalInfoIntents() {
        return getStates();
    }
}
