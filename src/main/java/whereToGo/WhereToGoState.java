/*
 * Serializable keys for the where-to-go screen. One form carries no data and compares equal to
 * every other instance of that form, and the other selects a filial by its numeric id. Equality
 * and hashing are value-based, so two keys with the same contents match.
 */
package whereToGo;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class WhereToGoState implements Serializable {

    public static final class NorbeZa extends WhereToGoState {
        /**
         * Always null and transient, so every NorbeZa equals every other one and hashes to 0.
         */
        public final transient Unit ignored = null;

        /**
         * The mask argument is accepted and ignored.
         */
        public NorbeZa(int mask) {
        }

        public NorbeZa() {
            this(0);
        }

        @Override
        public String toString() {
            return "NorbeZa(ignored=" + this.ignored + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NorbeZa)) return false;
            NorbeZa that = (NorbeZa) o;
            if (!Intrinsics.areEqual(this.ignored, that.ignored)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            Unit ignored = this.ignored;
            return ignored == null ? 0 : ignored.hashCode();
        }
    }

    public static final class FilialSelection extends WhereToGoState {
        public final long filialId;

        public FilialSelection(long filialId) {
            super();
            this.filialId = filialId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FilialSelection)) return false;
            FilialSelection that = (FilialSelection) o;
            // Only the id is compared, so FilialSelection(7) equals any other FilialSelection(7).
            if (this.filialId != that.filialId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            long filialId = this.filialId;
            // The high and low 32 bits are folded together. For example, 0x1_00000005 gives
            // 0x1_00000004, which casts to 4.
            return (int) (filialId ^ filialId >>> 32);
        }

        @Override
        public String toString() {
            return "Filial(filialId=" + this.filialId + ')';
        }
    }
}
