/*
 * Turns one load event into an action sequence: it emits LoadingStarted, then calls
 * presenter.loadModel with the event value and emits InitialModelLoaded, or LoadingError if the
 * load fails. mergeStreams applies it through switchMap.
 */
package app.loadrefresh;

import io.reactivex.Observable;

public final class LoadMapper<T, R> implements io.reactivex.functions.Function {
   public final LRPresenter presenter;

   @Override
   public final Object apply(Object input) {
      Observable loaded = this.presenter.loadModel(input).toObservable();
      Observable mapped = loaded.map(LRAction.InitialModelLoaded::new);
      return mapped.onErrorReturn(error -> new LRAction.LoadingError((Throwable) error)).startWith(new LRAction.LoadingStarted(0));
   }

   public LoadMapper(LRPresenter presenter) {
      this.presenter = presenter;
   }
}
