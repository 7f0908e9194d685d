package app.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueSource<T> extends Observable<T> {

    public abstract T computeValue();

    public abstract void emitTo(final Observer<? super T> observer);

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // emitTo runs first; computeValue() is evaluated only after emitTo returns, and its result
        // goes to observer.onNext.
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        emitTo(observer);
        observer.onNext(computeValue());
    }

    /**
     * Unlike the outer subscribeActual, this variant never calls computeValue.
     */
    public final class DelegatingSource extends Observable<T> {
        @Override
        public final void subscribeActual(Observer<? super T> observer) {
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            emitTo(observer);
        }
    }
}
