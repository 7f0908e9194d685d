package app.loadrefresh;

import app.mvi.BasePresenter;
import app.view.BaseView;

/**
 * Supplies the view's load events; the cast fails unless the view is an LRPresenterView.
 */
public final class LoadSource<V extends BaseView, I> implements BasePresenter.IntentSource<V, I> {
   public static final LoadSource INSTANCE = new LoadSource<>();

   @Override
   public final tc.m_2 intents(BaseView view) {
      return ((LRPresenterView) view).loadEvents();
   }
}
