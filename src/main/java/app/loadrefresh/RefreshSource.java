package app.loadrefresh;

import app.mvi.BasePresenter;
import app.view.BaseView;

/**
 * Supplies the view's refresh events; the view must be an LRPresenterView.
 */
public final class RefreshSource<V extends BaseView, I> implements BasePresenter.IntentSource<V, I> {
   public static final RefreshSource INSTANCE = new RefreshSource<>();

   @Override
   public final tc.m_2 intents(BaseView view) {
      return ((LRPresenterView) view).refreshEvents();
   }
}
