/*
 * Declares settings access with no arguments: loading yields a Single and saving a Completable.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ConfigRepository {

    Single loadSettings();

    Completable saveSettings();
}
