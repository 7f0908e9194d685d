package app.settings;

import mvi.Change;
import mvi.ViewIntent;

/** Changes and one-shot events of the settings screen. */
public abstract class SettingsEvent implements Change, ViewIntent {

    public static final class CacheCleared extends SettingsEvent {
        public static final CacheCleared INSTANCE = new CacheCleared();
    }

    public static final class NoAuthStart extends SettingsEvent {
        public static final NoAuthStart INSTANCE = new NoAuthStart();
    }

    public static final class AboutOpen extends SettingsEvent {
        public static final AboutOpen INSTANCE = new AboutOpen();
    }

    public static final class PushNotificationsChanged extends SettingsEvent {
        public final boolean enabled;

        public PushNotificationsChanged(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class EmailNotificationsChanged extends SettingsEvent {
        public final boolean enabled;

        public EmailNotificationsChanged(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class ValueSelected extends SettingsEvent {
        public final Integer value;

        public ValueSelected(Integer value) {
            this.value = value;
        }
    }
}
