/*
 * Change values for loading zenlavia: Loading is emitted first, Loaded carries the resulting
 * FilialDetails list, and Idle is a shared instance.
 */
package norbeza;

import com.sc.mfclocal.model.entity.FilialDetails;
import mvi.Change;

import java.util.List;
import java.util.Objects;

public abstract class NorbeZaState implements Change {

    public static final class Loaded extends NorbeZaState {
        /**
         * equals tolerates a null list, but hashCode calls norbeZa.hashCode() directly, so hashing
         * needs a non-null list.
         */
        public final List<FilialDetails> norbeZa;

        public Loaded(List<FilialDetails> norbeZa) {
            super();
            this.norbeZa = norbeZa;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.h(android.support.v4.media.b_2.i("NorbeZaLoaded(norbeZa="), norbeZa, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NorbeZaState.Loaded)) {
                return false;
            }
            NorbeZaState.Loaded loaded = (NorbeZaState.Loaded)other;
            // Two Loaded values are equal when their lists hold equal elements in the same order.
            if (!Objects.equals(norbeZa, loaded.norbeZa)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return norbeZa.hashCode();
        }
    }

    public static final class Idle extends NorbeZaState {
        /**
         * Created once in the static block; the private constructor allows no other instance.
         */
        public static final Idle INSTANCE;

        static {
            Idle idle = new Idle();
            INSTANCE = idle;
        }

        private Idle() {
        }
    }

    public static final class Loading extends NorbeZaState {
        public static final Loading INSTANCE = new Loading();
    }
}
