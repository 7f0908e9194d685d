/*
 * Binds the load intent by casting the view to LRPresenterView and returning its loadEvents
 * stream, which LRPresenter shares as loadStream.
 */
package app.loadrefresh;

import mvi.ViewModelPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public final class LoadSource<V extends MvpView, I> implements ViewModelPresenter.IntentSource<V, I> {
   public static final LoadSource INSTANCE = new LoadSource<>();

   @Override
   public final io.reactivex.Observable bind(MvpView view) {
      return ((LRPresenterView) view).loadEvents();
   }
}
