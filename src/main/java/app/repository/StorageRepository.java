/*
 * Storage access: fetching yields a Single, while observing is a Completable with no value.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface StorageRepository {

    Single getStorage();

    Completable observeStorage();
}
