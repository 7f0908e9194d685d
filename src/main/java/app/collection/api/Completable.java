/*
 * Observer that can also report whether it has finished.
 */
package app.collection.api;

import io.reactivex.Observer;

public interface Completable<T> extends Observer<T> {
    boolean isCompleted();
}
