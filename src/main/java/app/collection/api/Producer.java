package app.collection.api;

import reactive.Iterator;

/**
 * Supplies a reactive Iterator over its elements.
 */
public interface Producer<T> {
    Iterator<T> getIterator();
}
