package screens;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** A screen whose presenter binds its intents through IntentBinder's default kind. */
public interface ScreenView extends MvpView {
    Observable screenIntents();
}
