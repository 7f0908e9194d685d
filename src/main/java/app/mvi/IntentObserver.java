/*
 * Forwards d and a to the same methods of intentSubject, and turns any onError into an
 * IllegalStateException that wraps the cause.
 */
package app.mvi;

public final class IntentObserver<I> extends od.a_2<I> {

  public final rd.d_2<I> intentSubject;

  @Override public final void a() {
    intentSubject.a();
  }

  @Override public final void d(I intent) {
    intentSubject.d(intent);
  }

  @Override public final void onError(Throwable throwable) {
    throw new IllegalStateException("View intents must not throw errors", throwable);
  }

  public IntentObserver(rd.d_2<I> intentSubject) {
    this.intentSubject = intentSubject;
  }
}
