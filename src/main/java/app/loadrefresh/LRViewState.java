package app.loadrefresh;

/** A screen state that carries a load/refresh status. */
public interface LRViewState extends StateProvider {
}
