/*
 * View contract that supplies the three event streams, which LoadSource, RefreshSource and
 * CancelSource read for LRPresenter.
 */
package app.loadrefresh;

import io.reactivex.Observable;

import mvi.MviView;

public interface LRPresenterView<VS extends StateProvider> extends MviView<VS> {

   Observable<Object> cancelEvents();

   Observable<Object> loadEvents();

   Observable<Object> refreshEvents();
}
