package app.settings;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/** The settings screen's intent streams. */
public interface SettingsView extends MvpView {
    Observable getSettingsLoadIntent();

    Observable getSettingsToggleIntent();

    Observable getSettingsClickIntent();

    Observable getSiteEvents();

    Observable getEmailEvents();

    Observable getIntents();
}
