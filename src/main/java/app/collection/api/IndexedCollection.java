/*
 * Extends the simple queue contract with an int lookup by index.
 */
package app.collection.api;

public interface IndexedCollection<T> extends SimpleQueue<T> {
    int getAt(int index);
}
