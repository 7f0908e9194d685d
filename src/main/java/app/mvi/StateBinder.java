package app.mvi;

/**
 * Consumer that hands each value it receives to the presenter's binder, rendering it on the stored
 * view; binder must be set before the first value.
 */
public final class StateBinder implements xc.e<Object> {

  public final BasePresenter presenter;

  public final c7.a_2 view;

  @Override public final void accept(Object t) {
    presenter.binder.render(view, t);
  }

  public StateBinder(BasePresenter presenter, c7.a_2 view) {
    this.presenter = presenter;
    this.view = view;
  }
}
