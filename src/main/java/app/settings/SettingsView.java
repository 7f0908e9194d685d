package app.settings;

import io.reactivex.Observable;

import mvi.MviView;

/**
 * The settings screen's intent streams. pushChanges (push switch, the wanted value) and logoutChanges (clear the
 * stored data) come from settings.SettingsView.
 */
public interface SettingsView extends MviView<SettingsViewState>, settings.SettingsView {
    /** The reminder time index chosen in RemindTimeDialog. */
    Observable getSettingsLoadIntent();

    /** Taps on the feedback row. */
    Observable getSettingsToggleIntent();

    /** Taps on the reminder time row. */
    Observable getSettingsClickIntent();

    /** Taps on the about row. */
    Observable getSiteEvents();

    /** The e-mail switch: the wanted value. */
    Observable getEmailEvents();

    /** Taps on the personal info row. */
    Observable getIntents();
}
