/*
 * Supplies items of type T through an Iterator obtained on request.
 */
package app.collection.api;

import java.util.Iterator;

public interface Producer<T> {
    Iterator<T> getIterator();
}
