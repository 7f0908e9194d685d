package app.settings;

import java.util.Objects;

import mvi.Change;
import mvi.ViewIntent;

/** What the settings screen reports (its switches, its chosen value) and the one-shot actions it is sent. */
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

        @Override
        public boolean equals(Object other) {
            return other instanceof PushNotificationsChanged && enabled == ((PushNotificationsChanged) other).enabled;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(enabled);
        }
    }

    public static final class ValueSelected extends SettingsEvent {
        public final Integer value;

        public ValueSelected(Integer value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ValueSelected && Objects.equals(value, ((ValueSelected) other).value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }
    }

    public static final class EmailNotificationsChanged extends SettingsEvent {
        public final Boolean enabled;

        public EmailNotificationsChanged(Boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof EmailNotificationsChanged && Objects.equals(enabled, ((EmailNotificationsChanged) other).enabled);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(enabled);
        }
    }
}
