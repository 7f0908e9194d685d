package settings;

import io.reactivex.Observable;

/** The settings screen's view: the push switch (the wanted value) and clearing the stored data, which ends the session. */
public interface SettingsView {
    Observable pushChanges();

    Observable logoutChanges();
}
