package app.loadrefresh;

public interface StateProvider {
    /**
     * Supplies the current LRModel to a RefreshController registered through setStateListener.
     */
    LRModel getState();
}
