package keyed;

/** A collection with keyed lookup (KeyedCollection). */
public interface KeyedAccess {
}
