/*
 * Exposes a stream of T as an RxJava Observable for subscribers.
 */
package app.collection.api;

import io.reactivex.Observable;

public interface Source<T> {
    Observable<T> getSource();
}
