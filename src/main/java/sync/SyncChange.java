package sync;

import mvi.Change;

/** Changes of a repositories sync: Started before it runs, Completed after. */
public abstract class SyncChange implements Change {
    public static final class Started extends SyncChange {
        public static final Started INSTANCE = new Started();
    }

    public static final class Completed extends SyncChange {
        public static final Completed INSTANCE = new Completed();
    }
}
