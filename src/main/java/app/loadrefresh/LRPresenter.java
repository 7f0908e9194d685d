/*
 * Abstract MVI presenter that turns the view's load, refresh and cancel events into LRAction
 * changes and folds them into a view state that exposes an LRModel. The constructor binds the
 * three intent sources into shared streams. mergeStreams maps load events through LoadMapper and
 * refresh events through ReloadMapper, whose cancel path reads cancelStream. reduce logs each
 * change and builds the next LRModel from vs.getState(). For a loaded model it hands the payload
 * to the subclass's onModelLoaded. Subclasses supply loadModel and onModelLoaded.
 */
package app.loadrefresh;

import mvi.Change;
import mvi.ViewModelPresenter;
import logging.RemoteConfigLog;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;

import scheduling.UiSchedulerProvider;

import io.reactivex.Single;
import kotlin.reflect.KProperty;

public abstract class LRPresenter<A, I, VS extends StateProvider, V extends LRPresenterView<? super VS>>
      extends ViewModelPresenter<V, VS> {
   public static final KProperty[] $$delegatedProperties;
   public static final Companion Companion;
   /**
    * Model with every flag false and no errors, built once in the static initializer.
    */
   public static final LRModel emptyState;
   public final boolean canRefresh;
   /**
    * ReloadMapper reads this for every refresh, so cancel events affect only the refresh pipeline.
    */
   public final Observable cancelStream;
   public final Observable loadStream;
   /**
    * Observable.never(); after startWith it gives combineLatest exactly one value from the second
    * side, so each load event is combined with that value once.
    */
   public final Observable neverEvents;
   public final Observable refreshStream;

   static {
      KProperty[] properties = new KProperty[1];
      // Reflective property reference for the lazily built intents property, in the form Kotlin
      // delegated properties expect.
      PropertyReference1Impl property = new PropertyReference1Impl(LRPresenter.class, "intents", "getIntents()Lio/reactivex/Observable;", 0);
      Reflection.property1(property);
      properties[0] = property;
      $$delegatedProperties = properties;
      Companion = new Companion();
      emptyState = new LRModel(false, null, false, false, null);
   }

   public LRPresenter(UiSchedulerProvider uiSchedulerProvider) {
      super(uiSchedulerProvider);
      // Default answer of isRefreshable, which subclasses may override to turn refreshing off.
      this.canRefresh = true;
      Observable never = Observable.never();
      this.neverEvents = never;
      // The streams are assigned here, before MergedIntents and mergeStreams read them through the
      // presenter fields.
      this.loadStream = this.share(this.intent(LoadSource.INSTANCE));
      this.refreshStream = this.share(this.intent(RefreshSource.INSTANCE));
      this.cancelStream = this.share(this.intent(CancelSource.INSTANCE));
      // Lazily merges the load, refresh and cancel intents into one shared stream.
      final class MergedIntents extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public final Object invoke() {
            LRPresenter<A, I, VS, V> presenter = LRPresenter.this;
            // KeepFirst keeps the load event itself; the second side only supplies the one initial
            // value that combineLatest needs before it can emit.
            Observable combined = Observable.combineLatest(presenter.loadStream, presenter.neverEvents.startWith(new Object()), KeepFirst.INSTANCE);
            LRPresenter<A, I, VS, V> owner = LRPresenter.this;
            Observable merged = Observable.merge(combined, owner.refreshStream, owner.cancelStream);
            return presenter.share(merged);
         }

         public MergedIntents() {
            super(0);
         }
      }
      util.FlowUtils.lazy(new MergedIntents());
   }

   /**
    * Load intents are mapped by LoadMapper, and refresh intents by ReloadMapper (which a cancel intent
    * stops); both paths are combined with the same first value.
    */
   public static Observable mergeStreams(LRPresenter presenter) {
      // A single placeholder value; withLatestFrom replaces every refresh event with it.
      Observable first = Observable.just(new Object());
      // ReplaceWithSecond swaps each event for the placeholder Object, so loadModel receives that
      // object rather than the view's event. switchMap drops an in-flight load when a newer event
      // of the same kind arrives, while loads and refreshes run side by side.
      Observable merged = Observable.merge(
            Observable.combineLatest(presenter.loadStream, presenter.neverEvents.startWith(new Object()), ReplaceWithSecond.INSTANCE)
                  .switchMap(new LoadMapper<>(presenter)),
            presenter.refreshStream.withLatestFrom(first, ReplaceWithSecond.INSTANCE).switchMap(new ReloadMapper<>(presenter)));
      return merged;
   }

   @Override
   public VS reduce(VS vs, Change change) {
      final class StateLogMessage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public final Object invoke() {
            return android.support.v4.media.b_2.i("LRPresenter ").append(LRPresenter.this.getClass().getSimpleName())
                  .append(" stateReducer ").append(change.toString().replace('\n', ' ')).toString();
         }

         public StateLogMessage() {
            super(0);
         }
      }
      // The log text is built only when the Function0 is invoked, and newlines in the change's
      // text are replaced so the message stays on one line.
      RemoteConfigLog.log(RemoteConfigLog.TAG, new StateLogMessage());
      if (!(change instanceof LRAction)) {
         // Any change that is not an LRAction is thrown as a plain Exception, passed through
         // rethrow so that no throws clause is needed.
         throw rethrow(new Exception());
      }
      StateProvider state;
      if (change instanceof LRAction.LoadingStarted) {
         // Mask 24 (8+16) keeps refreshing and refreshingError, sets loading true, clears
         // loadingError and sets canRefresh false.
         state = com.ashokvarma.bottomnavigation.a_2.k(vs, LRModel.copy$default(vs.getState(), true, null, false, null, 24));
      } else if (change instanceof LRAction.LoadingError) {
         // Mask 28 (4+8+16) keeps canRefresh and the refresh fields; loading becomes false and
         // loadingError takes the caught error.
         state = com.ashokvarma.bottomnavigation.a_2.k(vs,
               LRModel.copy$default(vs.getState(), false, ((LRAction.LoadingError) change).t, false, null, 28));
      } else if (change instanceof LRAction.RefreshStarted) {
         // Mask 7 (1+2+4) keeps loading, loadingError and canRefresh; refreshing becomes true and
         // refreshingError null.
         state = com.ashokvarma.bottomnavigation.a_2.k(vs, LRModel.copy$default(vs.getState(), false, null, true, null, 7));
      } else if (change instanceof LRAction.RefreshError) {
         // The same mask 7, but refreshing ends and refreshingError takes the caught error.
         state = com.ashokvarma.bottomnavigation.a_2.k(vs,
               LRModel.copy$default(vs.getState(), false, null, false, ((LRAction.RefreshError) change).t, 7));
      } else if (change instanceof LRAction.RefreshCancelled) {
         // Mask 23 (1+2+4+16) keeps every field except refreshing, which becomes false.
         state = com.ashokvarma.bottomnavigation.a_2.k(vs, LRModel.copy$default(vs.getState(), false, null, false, null, 23));
      } else {
         if (!(change instanceof LRAction.InitialModelLoaded)) {
            throw new NoWhenBranchMatchedException();
         }
         // A loaded model builds a new LRModel instead of copying one, which clears loading and
         // both errors before onModelLoaded sees the state.
         boolean refreshable = isRefreshable();
         state = onModelLoaded((VS) com.ashokvarma.bottomnavigation.a_2.k(vs, new LRModel(false, null, refreshable, false, null)),
               ((LRAction.InitialModelLoaded<I>) change).i);
      }
      return (VS) state;
   }

   /**
    * Called from reduce with a state that already holds the fresh LRModel; whatever it returns
    * becomes the next state.
    */
   public abstract VS onModelLoaded(VS state, I model);

   public boolean isRefreshable() {
      return this.canRefresh;
   }

   /**
    * Both LoadMapper and ReloadMapper call this; its errors become LoadingError or RefreshError
    * instead of ending the stream.
    */
   public abstract Single<I> loadModel(A input);

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
   }
}
