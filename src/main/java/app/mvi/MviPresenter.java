package app.mvi;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MviPresenter<V extends MvpView, VS> {

  /**
   * attach takes any c7.a_2, not only V.
   */
  void attach(MvpView view);

  void detach();

  void destroy();
}
