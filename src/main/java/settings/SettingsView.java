package settings;

import io.reactivex.Observable;

/** The settings screen's view: the push-notification switch and the logout button. */
public interface SettingsView {
    Observable pushChanges();

    Observable logoutChanges();
}
