/*
 * Defines the filial-specific changes that FilialDetailsViewModel.reduce folds into the view
 * state: a new user location, a new my-filial flag, and three stateless steps of toggling that
 * flag. The two events that carry data compare by value, while the three stateless ones are
 * singletons.
 */
package app.filial;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.r_2;

import com.sc.mfclocal.model.entity.GeoPoint;

import kotlin.jvm.internal.Intrinsics;

import mvi.Change;

public abstract class FilialEvent implements Change {
    public static final class UserLocationChanged extends FilialEvent {
        public final GeoPoint userLocation;

        public UserLocationChanged(GeoPoint userLocation) {
            // A location change must carry a non-null location.
            Intrinsics.checkNotNullParameter(userLocation, "userLocation");
            this.userLocation = userLocation;
        }

        public final String toString() {
            return b_2.i("UserLocationChanged(userLocation=").append(this.userLocation).append(')').toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserLocationChanged)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userLocation, ((UserLocationChanged) obj).userLocation)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.userLocation.hashCode();
        }
    }

    public static final class IsMyFilialChanged extends FilialEvent {
        public final boolean isMyFilial;

        public IsMyFilialChanged(boolean isMyFilial) {
            this.isMyFilial = isMyFilial;
        }

        public final String toString() {
            return r_2.h(b_2.i("IsMyFilialChanged(isMy="), this.isMyFilial, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IsMyFilialChanged)) {
                return false;
            }
            return this.isMyFilial == ((IsMyFilialChanged) obj).isMyFilial;
        }

        /**
         * The hash is 1 for true and 0 for false, matching equals.
         */
        public final int hashCode() {
            boolean value = this.isMyFilial;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }
    }

    public static final class ToggleMyFilialRequested extends FilialEvent {
        /**
         * reduce matches these with Intrinsics.areEqual against INSTANCE, and none of them
         * overrides equals, so only the INSTANCE object itself is recognized; any other instance
         * would reach the throwing branch.
         */
        public static final ToggleMyFilialRequested INSTANCE = new ToggleMyFilialRequested();
    }

    public static final class ToggleMyFilialSucceeded extends FilialEvent {
        public static final ToggleMyFilialSucceeded INSTANCE = new ToggleMyFilialSucceeded();
    }

    public static final class ToggleMyFilialCompleted extends FilialEvent {
        public static final ToggleMyFilialCompleted INSTANCE = new ToggleMyFilialCompleted();
    }
}
