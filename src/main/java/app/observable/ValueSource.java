package app.observable;

import ee.i_2;

import tc.m_2;
import tc.p_2;

public abstract class ValueSource<T> extends m_2<T> {

    public abstract T computeValue();

    public abstract void emitTo(final p_2<? super T> observer);

    @Override
    public final void s(p_2<? super T> observer) {
        // emitTo runs first; computeValue() is evaluated only after emitTo returns, and its result
        // goes to observer.d.
        i_2.f(observer, "observer");
        emitTo(observer);
        observer.d(computeValue());
    }

    /**
     * Unlike the outer s, this variant never calls computeValue.
     */
    public final class DelegatingSource extends m_2<T> {
        @Override
        public final void s(p_2<? super T> observer) {
            i_2.f(observer, "observer");
            emitTo(observer);
        }
    }
}
