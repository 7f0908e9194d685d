package app.mvi;

/**
 * Pushes each view state from d into stateSubject; a does nothing, and any onError is rethrown as
 * an IllegalStateException.
 */
public final class StateObserver<VS> extends od.a_2<VS> {

  public final rd.a_2<VS> stateSubject;

  @Override public final void a() {
  }

  @Override public final void d(VS viewState) {
    stateSubject.d(viewState);
  }

  @Override public final void onError(Throwable e) {
    throw new IllegalStateException(
        "ViewState observable must not reach error state - onError()", e);
  }

  public StateObserver(rd.a_2<VS> stateSubject) {
    this.stateSubject = stateSubject;
  }
}
