package app.loadrefresh;

import app.mvi.BasePresenter;
import app.view.BaseView;

/**
 * Supplies the view's cancel events; the view must be an LRPresenterView.
 */
public final class CancelSource<V extends BaseView, I> implements BasePresenter.IntentSource<V, I> {
   public static final CancelSource INSTANCE = new CancelSource<>();

   @Override
   public final tc.m_2 intents(BaseView view) {
      return ((LRPresenterView) view).cancelEvents();
   }
}
