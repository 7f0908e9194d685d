package app.mvi;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

public final class StateObserver<VS> extends DisposableObserver<VS> {

  public final BehaviorSubject<VS> stateSubject;

  /**
   * Deliberately empty, so this callback never reaches stateSubject; only d forwards values.
   */
  @Override public final void onComplete() {
  }

  @Override public final void onNext(VS viewState) {
    stateSubject.onNext(viewState);
  }

  @Override public final void onError(Throwable e) {
    throw new IllegalStateException(
        "ViewState observable must not reach error state - onError()", e);
  }

  public StateObserver(BehaviorSubject<VS> stateSubject) {
    this.stateSubject = stateSubject;
  }
}
