package app.loadrefresh;

public interface StateProvider {
    /**
     * Supplies the current LRModel to a RefreshController registered through setStateListener.
     */
    LRModel getState();

    /** A copy of this state with the load/refresh status replaced by model. */
    StateProvider withState(LRModel model);
}
