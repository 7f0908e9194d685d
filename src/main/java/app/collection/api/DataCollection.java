/*
 * Combines the indexed queue contract with Countable in one type.
 */
package app.collection.api;

import counting.Countable;

public interface DataCollection<T> extends IndexedCollection<T>, Countable {}
