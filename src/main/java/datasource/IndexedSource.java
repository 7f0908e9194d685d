package datasource;

import java.io.Serializable;

public interface IndexedSource {
    /**
     * Fetches by int index and delivers the result through IndexedContinuation.
     */
    Serializable fetchIndexed(int index, IndexedContinuation continuation);
}
