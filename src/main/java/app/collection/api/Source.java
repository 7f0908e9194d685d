package app.collection.api;

import reactive.Observable;

/**
 * Exposes its elements as a reactive Observable stream.
 */
public interface Source<T> {
    Observable<T> getSource();
}
