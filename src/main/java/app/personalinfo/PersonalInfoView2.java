package app.personalinfo;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** The personal info screen's intent streams, as its presenters bind them. */
public interface PersonalInfoView2 extends MvpView {
    Observable personalInfoIntents();

    Observable getIntents();

    Observable getEvents();
}
