/*
 * Contract for folding an LRModel into a view state of any StateProvider type VS.
 */
package app.loadrefresh;

public interface StateReducer {
   <VS extends StateProvider> VS reduce(VS state, LRModel model);
}
