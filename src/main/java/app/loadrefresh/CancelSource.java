/*
 * Binds the cancel intent by casting the view to LRPresenterView and returning its cancelEvents
 * stream, which LRPresenter shares as cancelStream.
 */
package app.loadrefresh;

import mvi.ViewModelPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public final class CancelSource<V extends MvpView, I> implements ViewModelPresenter.IntentSource<V, I> {
   public static final CancelSource INSTANCE = new CancelSource<>();

   @Override
   public final io.reactivex.Observable bind(MvpView view) {
      return ((LRPresenterView) view).cancelEvents();
   }
}
