package app.registration2;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** Where-to-register view as app.mapping.ResultMapper kind 1 binds it. */
public interface WhereToRegisterView extends MvpView {
    Observable viewStates();
}
