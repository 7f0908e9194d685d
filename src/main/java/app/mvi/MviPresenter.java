package app.mvi;

/**
 * Declares the attach, detach and destroy calls for a presenter whose view is of type c7.a_2.
 */
public interface MviPresenter<V extends c7.a_2, VS> {

  void attach(c7.a_2 view);

  void detach();

  void destroy();
}
