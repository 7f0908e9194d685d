/*
 * Minimal queue contract: clear, emptiness check, offer, and a poll that may throw ParseException.
 */
package app.collection.api;

import java.text.ParseException;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T item);

    T poll() throws ParseException;
}
