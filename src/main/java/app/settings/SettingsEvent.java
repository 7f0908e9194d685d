package app.settings;

/** One-shot events of the settings screen. */
public abstract class SettingsEvent {

    public static final class CacheCleared extends SettingsEvent {
        public static final CacheCleared INSTANCE = new CacheCleared();
    }
}
