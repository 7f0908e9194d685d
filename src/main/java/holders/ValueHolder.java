package holders;

/** Holds one dependency that a view model reads through value. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
