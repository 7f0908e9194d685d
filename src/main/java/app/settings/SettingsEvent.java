package app.settings;

import mvi.Change;

/** Settings screen events and changes. */
public abstract class SettingsEvent implements Change {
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
        public final int value;

        public ValueSelected(int value) {
            this.value = value;
        }
    }
}
