package app.util;

/** A box for a value that may be null, for streams and caches that can't hold null itself. */
public final class Point2<T> {
    public final T value;

    public Point2(T value) {
        this.value = value;
    }
}
