package app.repo;

import io.reactivex.Completable;

/** Settings actions: startAll clears the app's stored data (the settings screen then reports CacheCleared). */
public interface SettingsRepository {
    Completable startAll();
}
