package app.personalinfo;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** The personal info screen's streams as the merged intent binders read them; PersonalInfoView has them. */
public interface PersonalInfoView2 extends MvpView {
    Observable getIntents();

    Observable getEvents();
}
