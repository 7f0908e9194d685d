package app.settings;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** Settings view: the intent streams its presenter binds. */
public interface SettingsView extends MvpView {
    Observable getSiteEvents();

    Observable getEmailEvents();

    Observable getIntents();

    Observable getSettingsLoadIntent();

    Observable getSettingsToggleIntent();

    Observable getSettingsClickIntent();
}
