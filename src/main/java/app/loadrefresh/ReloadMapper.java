package app.loadrefresh;

import io.reactivex.Observable;

/**
 * Builds the refresh pipeline for one input: it merges the load results with RefreshCancelled,
 * which is emitted when cancel intents arrive, and ends on the cancelled value.
 */
public final class ReloadMapper<T, R> implements io.reactivex.functions.Function {
   public final LRPresenter presenter;

   @Override
   public final Object apply(Object input) {
      Observable loaded = this.presenter.loadModel(input).toObservable();
      Observable mapped = loaded.map(LRAction.InitialModelLoaded::new);
      LoadErrorMapper errorMapper = new LoadErrorMapper<>(this);
      Observable refresh = mapped.onErrorReturn(errorMapper).startWith(new LRAction.RefreshStarted(0));
      LRPresenter owner = this.presenter;
      Observable reloadIntents = Observable.merge(owner.neverEvents, owner.cancelStream);
      // This one instance both feeds the cancel branch and is the value the takeUntil looks for, so
      // they must stay the same object.
      LRAction.RefreshCancelled cancelled = new LRAction.RefreshCancelled(0);
      // shared feeds both the results branch and the cancel branch, so the load runs through one
      // shared upstream, started once both are subscribed.
      Observable shared = refresh.publish().refCount(2);
      // Cancel intents count only while the refresh runs.
      Observable untilDone = reloadIntents.takeUntil(shared.ignoreElements().toObservable());
      Observable merged = Observable.merge(shared, untilDone.map(intent -> cancelled));
      // A cancel ends the pipeline on RefreshCancelled, dropping the load's result.
      return merged.takeUntil(value -> value == cancelled);
   }

   public ReloadMapper(LRPresenter presenter) {
      this.presenter = presenter;
   }
}
