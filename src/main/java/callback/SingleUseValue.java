/*
 * Hands out its value once: the first take marks it consumed and returns the value, and every
 * later take returns null.
 */
package callback;

public final class SingleUseValue<T> {
    public boolean consumed;
    public final T value;

    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }

    public SingleUseValue(T t) {
        this.value = t;
    }
}
