package app.loadrefresh;

import app.presenter.StateView;

import gd.x_2;

/**
 * View contract for LRPresenter: the view supplies the load, refresh and cancel event streams.
 */
public interface LRPresenterView<VS extends StateProvider> extends StateView<VS> {

   tc.m_2<Object> cancelEvents();

   x_2 loadEvents();

   tc.m_2<Object> refreshEvents();
}
