/*
 * Base of refresh states, each usable as a view intent; RefreshingError carries the failure that
 * ended a refresh and compares by that throwable.
 */
package app.loadrefresh;

import kotlin.jvm.internal.Intrinsics;

import mvi.ViewIntent;

public abstract class RefreshState implements ViewIntent {

    public static final class RefreshingError extends RefreshState {

        public final Throwable throwable;

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.i("RefreshingError(t=").append(throwable).append(")").toString();
        }

        public RefreshingError(Throwable throwable) {
            super();
            // A null throwable is rejected here, so the field is never null once built.
            Intrinsics.checkParameterIsNotNull(throwable, "t");
            this.throwable = throwable;
        }

        @Override
        public final boolean equals(Object o) {
            if(this != o) {
                if (o instanceof RefreshState.RefreshingError) {
                    RefreshState.RefreshingError other = (RefreshState.RefreshingError)o;
                    // Equality defers to the throwables' equals; for a plain Throwable that means
                    // the same instance.
                    if(Intrinsics.areEqual(throwable, other.throwable)) return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Throwable local = throwable;
            return local != null ? local.hashCode() : 0;
        }
    }
}
