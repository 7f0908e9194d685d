/*
 * Defines an error Change for a failed attempt to toggle the user's filial, recording whether it
 * was an add. It is a Change but not a FilialEvent, so FilialDetailsViewModel.reduce passes it to
 * the base reducer.
 */
package app.filial;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.r_2;

import mvi.Change;

public abstract class FilialError implements Change {
    public static final class ToggleMyFilialError extends FilialError {
        public final boolean isAdding;

        public ToggleMyFilialError(boolean isAdding) {
            this.isAdding = isAdding;
        }

        public final String toString() {
            return r_2.h(b_2.i("ToggleMyFilialError(isAdding="), this.isAdding, ')');
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToggleMyFilialError)) {
                return false;
            }
            return this.isAdding == ((ToggleMyFilialError) obj).isAdding;
        }

        /**
         * The hash is 1 for adding and 0 otherwise, consistent with equals on the single flag.
         */
        public final int hashCode() {
            boolean value = this.isAdding;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }
    }
}
