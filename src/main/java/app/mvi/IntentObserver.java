package app.mvi;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.Subject;

public final class IntentObserver<I> extends DisposableObserver<I> {

  public final Subject<I> intentSubject;

  @Override public final void onComplete() {
    intentSubject.onComplete();
  }

  @Override public final void onNext(I intent) {
    intentSubject.onNext(intent);
  }

  /**
   * Errors from a view intent stream are never forwarded to intentSubject; they crash with the
   * cause attached.
   */
  @Override public final void onError(Throwable throwable) {
    throw new IllegalStateException("View intents must not throw errors", throwable);
  }

  public IntentObserver(Subject<I> intentSubject) {
    this.intentSubject = intentSubject;
  }
}
