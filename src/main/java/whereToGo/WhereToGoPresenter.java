/*
 * Drives the where-to-go screen in a model-view-intent loop. The constructor builds the change
 * stream from the view's reload intent and the loader in IntentEffects; reduce folds each change
 * into a new WhereToGoViewState, starting from initialState with both flags false and no list.
 * getStates returns that change stream itself, not reduced states.
 */
package whereToGo;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import interactor.WhereToGoInteractor;
import mvi.ViewModelPresenter;
import mvi.Change;
import scheduling.UiSchedulerProvider;

public final class WhereToGoPresenter extends ViewModelPresenter {
   public final WhereToGoViewState initialState = new WhereToGoViewState(false, false, null);
   public final io.reactivex.Observable<Change> intents;

   public WhereToGoPresenter(WhereToGoState key, WhereToGoInteractor whereToGoInteractor, UiSchedulerProvider uiSchedulerProvider) {
      super(uiSchedulerProvider);
      // startWith fires one load before any reload arrives; switchMap drops a load in progress
      // whenever a new reload comes in.
      io.reactivex.Observable changes = this.intent(new ActionSourceMapper(0)).startWith(new Object()).switchMap(new IntentEffects(0, key, whereToGoInteractor));
      this.intents = changes;
   }

   @Override
   public final Object reduce(Object state, Change change) {
      try {
         WhereToGoViewState vs = (WhereToGoViewState) state;
         if (!(change instanceof WhereToGoChange)) {
            // A change of any other type fails the reducer; the checked Exception escapes through
            // rethrow.
            throw new Exception();
         }
         WhereToGoChange whereToGoChange = (WhereToGoChange) change;
         WhereToGoViewState newState;
         if (Objects.equals(whereToGoChange, WhereToGoChange.LoadingZenlavia.INSTANCE)) {
            newState = WhereToGoViewState.copy$default(vs, true, false, null, 4);
         } else if (Objects.equals(whereToGoChange, WhereToGoChange.LoadingZenlaviaError.INSTANCE)) {
            newState = WhereToGoViewState.copy$default(vs, false, true, null, 4);
         } else {
            if (!(whereToGoChange instanceof WhereToGoChange.ZenlaviaLoaded)) {
               throw new NoWhenBranchMatchedException();
            }
            // Mask 2 keeps the error flag as it was; after LoadingZenlavia it is already false.
            newState = WhereToGoViewState.copy$default(vs, false, false, ((WhereToGoChange.ZenlaviaLoaded) change).zenlavia, 2);
         }
         return newState;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object getInitialState() {
      return this.initialState;
   }

   @Override
   public final io.reactivex.Observable<Change> getStates() {
      return this.intents;
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is thrown as is; the RuntimeException return
      // type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
