package hashing;

/** One step of a data class hashCode: (hash + value's hash, 0 for null) * multiplier. */
public final class HashCodes {
    public static int accumulate(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
