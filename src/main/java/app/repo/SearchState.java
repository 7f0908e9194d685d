package app.repo;

import io.reactivex.functions.Action;

/** Kind 0: once the location stream ends, GeoRepoImpl drops it so the next getState builds a new one. */
public final class SearchState implements Action {
    public final int kind;
    public final Object owner;

    public SearchState(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ((GeoRepoImpl) owner).cachedObservable = null;
    }
}
