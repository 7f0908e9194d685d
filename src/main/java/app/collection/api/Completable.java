package app.collection.api;

import reactive.Observer;

/**
 * An Observer that can also report whether it has completed.
 */
public interface Completable<T> extends Observer<T> {
    boolean isCompleted();
}
