package counting;

/** A collection that can report a count (DataCollection). */
public interface Countable {
}
