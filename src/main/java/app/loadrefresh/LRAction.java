/*
 * Defines the six changes that LRPresenter.reduce turns into a new LRModel: load started, load
 * failed, refresh started, refresh failed, refresh cancelled, and model loaded. Each nested class
 * is a value type whose equals, hashCode and toString cover its single field. The three kinds with
 * no payload hold kotlin.Unit, so any two instances of one of those kinds compare equal.
 * LoadMapper and ReloadMapper emit these values into the presenter's stream, and reduce picks a
 * branch for each one by instanceof checks.
 */
package app.loadrefresh;

import mvi.Change;

/**
 * reduce handles exactly these six subclasses and throws NoWhenBranchMatchedException for any
 * other LRAction.
 */
public abstract class LRAction implements Change {

   /**
    * LoadMapper emits this first for every load; reduce then sets loading, clears loadingError and
    * canRefresh, and keeps the refresh fields.
    */
   public static final class LoadingStarted extends LRAction {
      /**
       * Always kotlin.Unit.INSTANCE, so all LoadingStarted instances are equal and hash alike.
       */
      public final kotlin.Unit ignored;

      public LoadingStarted(int mask) {
         this.ignored = kotlin.Unit.INSTANCE;
      }

      @Override
      public final String toString() {
         return android.support.v4.media.b_2.i("LoadingStarted(ignored=").append(this.ignored).append(")").toString();
      }

      public LoadingStarted() {
         this(0);
      }

      @Override
      public final boolean equals(Object o) {
         // Identity check first; otherwise the type must match and the field is compared
         // null-safely with Intrinsics.areEqual.
         if (this != o) {
            if (o instanceof LoadingStarted) {
               LoadingStarted other = (LoadingStarted) o;
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.ignored, other.ignored)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         kotlin.Unit value = this.ignored;
         return value != null ? value.hashCode() : 0;
      }
   }

   /**
    * Wraps a loadModel failure that LoadMapper's onErrorReturn catches, so the stream keeps
    * running; reduce clears loading and stores t as loadingError.
    */
   public static final class LoadingError extends LRAction {
      public final Throwable t;

      @Override
      public final String toString() {
         return android.support.v4.media.b_2.i("LoadingError(t=").append(this.t).append(")").toString();
      }

      public LoadingError(Throwable t) {
         this.t = t;
      }

      @Override
      public final boolean equals(Object o) {
         if (this != o) {
            if (o instanceof LoadingError) {
               LoadingError other = (LoadingError) o;
               // Throwable does not override equals, so unless t's class does, two errors are
               // equal only when they are the same object.
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.t, other.t)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         Throwable value = this.t;
         return value != null ? value.hashCode() : 0;
      }
   }

   /**
    * ReloadMapper emits this first for every refresh; reduce sets refreshing and clears
    * refreshingError, keeping the load fields and canRefresh.
    */
   public static final class RefreshStarted extends LRAction {
      /**
       * Always kotlin.Unit.INSTANCE, so all RefreshStarted instances are equal.
       */
      public final kotlin.Unit ignored;

      public RefreshStarted(int mask) {
         this.ignored = kotlin.Unit.INSTANCE;
      }

      @Override
      public final String toString() {
         return android.support.v4.media.b_2.i("RefreshStarted(ignored=").append(this.ignored).append(")").toString();
      }

      public RefreshStarted() {
         this(0);
      }

      @Override
      public final boolean equals(Object o) {
         if (this != o) {
            if (o instanceof RefreshStarted) {
               RefreshStarted other = (RefreshStarted) o;
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.ignored, other.ignored)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         kotlin.Unit value = this.ignored;
         return value != null ? value.hashCode() : 0;
      }
   }

   /**
    * LoadErrorMapper produces this when a refresh's load fails; reduce sets refreshing false and
    * stores t as refreshingError.
    */
   public static final class RefreshError extends LRAction {
      public final Throwable t;

      @Override
      public final String toString() {
         return android.support.v4.media.b_2.i("RefreshError(t=").append(this.t).append(")").toString();
      }

      public RefreshError(Throwable t) {
         this.t = t;
      }

      @Override
      public final boolean equals(Object o) {
         if (this != o) {
            if (o instanceof RefreshError) {
               RefreshError other = (RefreshError) o;
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.t, other.t)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         Throwable value = this.t;
         return value != null ? value.hashCode() : 0;
      }
   }

   /**
    * ReloadMapper emits this when a cancel intent arrives during a refresh; reduce only sets
    * refreshing false, so an earlier refreshingError stays.
    */
   public static final class RefreshCancelled extends LRAction {
      /**
       * Always kotlin.Unit.INSTANCE, so any RefreshCancelled equals any other.
       */
      public final kotlin.Unit ignored;

      public RefreshCancelled(int mask) {
         this.ignored = kotlin.Unit.INSTANCE;
      }

      @Override
      public final String toString() {
         return android.support.v4.media.b_2.i("RefreshCancelled(ignored=").append(this.ignored).append(")").toString();
      }

      public RefreshCancelled() {
         this(0);
      }

      @Override
      public final boolean equals(Object o) {
         if (this != o) {
            if (o instanceof RefreshCancelled) {
               RefreshCancelled other = (RefreshCancelled) o;
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.ignored, other.ignored)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         kotlin.Unit value = this.ignored;
         return value != null ? value.hashCode() : 0;
      }
   }

   /**
    * Carries the value from loadModel; reduce replaces the whole LRModel and passes i to
    * onModelLoaded.
    */
   public static final class InitialModelLoaded<I> extends LRAction {
      public final I i;

      @Override
      public final String toString() {
         return android.support.v4.media.b_2.i("InitialModelLoaded(i=").append(this.i).append(")").toString();
      }

      public InitialModelLoaded(I i) {
         this.i = i;
      }

      @Override
      public final boolean equals(Object o) {
         if (this != o) {
            if (o instanceof InitialModelLoaded) {
               // The raw cast ignores I, so two instances are equal whenever their payloads are
               // equal, whatever their declared type argument.
               InitialModelLoaded other = (InitialModelLoaded) o;
               if (kotlin.jvm.internal.Intrinsics.areEqual(this.i, other.i)) {
                  return true;
               }
            }
            return false;
         }
         return true;
      }

      @Override
      public final int hashCode() {
         I value = this.i;
         return value != null ? value.hashCode() : 0;
      }
   }
}
