package app.mvi;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import io.reactivex.functions.Consumer;

public final class StateBinder implements Consumer<Object> {

  public final BasePresenter presenter;

  public final MvpView view;

  /**
   * Reads presenter.binder on every call, so a renderer set after construction is used.
   */
  @Override public final void accept(Object t) {
    presenter.binder.render(view, t);
  }

  public StateBinder(BasePresenter presenter, MvpView view) {
    this.presenter = presenter;
    this.view = view;
  }
}
