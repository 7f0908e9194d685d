/*
 * Binds the refresh intent by casting the view to LRPresenterView and returning its refreshEvents
 * stream, which LRPresenter shares as refreshStream.
 */
package app.loadrefresh;

import mvi.ViewModelPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public final class RefreshSource<V extends MvpView, I> implements ViewModelPresenter.IntentSource<V, I> {
   public static final RefreshSource INSTANCE = new RefreshSource<>();

   @Override
   public final io.reactivex.Observable bind(MvpView view) {
      return ((LRPresenterView) view).refreshEvents();
   }
}
