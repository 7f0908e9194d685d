package app.personalinfo;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** Personal info view as the intent binders read it. */
public interface PersonalInfoView2 extends MvpView {
    Observable getEvents();

    Observable getIntents();

    Observable personalInfoIntents();
}
