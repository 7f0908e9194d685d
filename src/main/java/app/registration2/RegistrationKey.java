/*
 * Defines the two registration keys, one carrying a filial id and one carrying nothing, with value
 * equality so equal keys compare and hash alike. KeyZenlaviaMapper branches on the subclass to
 * decide where the filial ids for a free-time load come from.
 */
package app.registration2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key that picks which zenlavia the registration screen loads. It is Serializable, so any field
 * added to a subclass must be serializable or transient.
 */
public abstract class RegistrationKey implements Serializable {

    public static final class FilialKey extends RegistrationKey {
        /**
         * Primitive, so every FilialKey carries an id; KeyZenlaviaMapper sends it as a one-element
         * list.
         */
        public final long filialId;

        public FilialKey(long filialId) {
            this.filialId = filialId;
        }

        @Override // java.lang.Object
        public final String toString() {
            return android.support.v4.media.b_2.i("Filial(filialId=").append(this.filialId).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilialKey)) {
                return false;
            }
            // Equality is by id alone, so two FilialKey(7) instances are equal.
            return this.filialId == ((FilialKey) obj).filialId;
        }

        @Override
        public final int hashCode() {
            long filialId = this.filialId;
            // Folds the 64-bit id into 32 bits the way Long.hashCode does; e.g. id 4294967297
            // (2^32 + 1) XORs its high and low words 1 and 1 and hashes to 0.
            return (int) (filialId ^ filialId >>> 32);
        }
    }

    public static final class NorbeZaKey extends RegistrationKey {
        /**
         * Always null and never serialized, so every NorbeZaKey equals every other and hashes to
         * 0.
         */
        public final transient kotlin.Unit ignored = null;

        /**
         * The int argument is unused; both constructors build the same empty key.
         */
        public NorbeZaKey(int i) {
        }

        public NorbeZaKey() {
            this(0);
        }

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.i("NorbeZa(ignored=").append(this.ignored).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NorbeZaKey)) {
                return false;
            }
            return Intrinsics.areEqual(this.ignored, ((NorbeZaKey) obj).ignored);
        }

        @Override
        public final int hashCode() {
            kotlin.Unit ignored = this.ignored;
            if (ignored == null) {
                return 0;
            }
            return ignored.hashCode();
        }
    }
}
