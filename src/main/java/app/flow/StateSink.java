/*
 * Base for a value sink: subclasses emit values and expose them as an RxJava Observable.
 */
package app.flow;

public abstract class StateSink<T> {
    public final Object lock = new Object();

    public abstract void emit(T t);

    public abstract io.reactivex.Observable observe();
}
