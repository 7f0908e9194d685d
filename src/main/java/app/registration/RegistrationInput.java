/*
 * Defines three Serializable value types for how a registration starts, each with equals, hashCode
 * and toString over its own fields. A DraftInput carries no data. An EditInput is identified only
 * by its ticket uuid. A NewInput is compared by its service and zenlavia result, either of which
 * may be null, and its constructor uses a bitmask to choose which arguments to drop.
 */
package app.registration;

import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;

import common.IgnoredValue;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * The Serializable inputs that open registration: a draft, an edit keyed by ticket uuid, or a new
 * registration with an optional service and zenlavia result.
 */
public abstract class RegistrationInput implements Serializable {

    public static final class DraftInput extends RegistrationInput {
        /**
         * Being transient, this field is skipped by Java serialization. No constructor ever sets
         * it to anything but null.
         */
        public final transient IgnoredValue ignored;

        public DraftInput() {
            // The no-argument form passes 0, but the int constructor never reads its argument.
            // Either form gives the same instance state.
            this(0);
        }

        public DraftInput(int flags) {
            // Because this is always null, the comparison in equals is null against null. Any two
            // DraftInputs are therefore equal.
            this.ignored = null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DraftInput)) {
                return false;
            }
            if (Intrinsics.areEqual(this.ignored, ((DraftInput) obj).ignored)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            IgnoredValue value = this.ignored;
            // With the field always null, every DraftInput hashes to 0. This agrees with equals
            // treating all instances as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder builder = android.support.v4.media.b_2.i("Draft(ignored=");
            builder.append(this.ignored);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class EditInput extends RegistrationInput {
        public final String ticketUuid;

        public EditInput(String ticketUuid) {
            super();
            // A null uuid throws here, before assignment. This is why hashCode can call
            // ticketUuid.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(ticketUuid, "ticketUuid");
            this.ticketUuid = ticketUuid;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EditInput)) {
                return false;
            }
            // Equality rests on the ticket uuid alone. Two edits of the same ticket compare equal.
            if (Intrinsics.areEqual(this.ticketUuid, ((EditInput) obj).ticketUuid)) {
                equal = true;
            } else {
                equal = false;
            }
            if (equal) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.ticketUuid.hashCode();
        }

        @Override
        public final String toString() {
            return androidx.fragment.app.a_2.e(android.support.v4.media.b_2.i("Edit(ticketUuid="), this.ticketUuid, ')');
        }
    }

    public static final class NewInput extends RegistrationInput {
        public final ZenlaviaResult zenlaviaResult;
        public final Service service;

        /**
         * Passing 3 sets both bits, so service and zenlavia result are both null.
         */
        public NewInput() {
            this(null, null, 3);
        }

        // Bit 1 drops the service, bit 2 drops the zenlavia result
        public NewInput(Service service, ZenlaviaResult zenlaviaResult, int defaults) {
            // For example, defaults=1 drops the service but keeps the zenlavia result.
            Service serviceValue = (defaults & 1) != 0 ? null : service;
            // With defaults=0 both arguments are kept. Only bits 1 and 2 are tested, so any higher
            // bits have no effect.
            ZenlaviaResult zenlaviaValue = (defaults & 2) != 0 ? null : zenlaviaResult;
            this.service = serviceValue;
            this.zenlaviaResult = zenlaviaValue;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewInput)) {
                return false;
            }
            NewInput newInput = (NewInput) obj;
            // Intrinsics.areEqual treats two nulls as equal. Two NewInputs with a null service and
            // a null result therefore match.
            if (Intrinsics.areEqual(this.service, newInput.service) && Intrinsics.areEqual(this.zenlaviaResult, newInput.zenlaviaResult)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            Service service = this.service;
            int zenlaviaHash = 0;
            // The hash is 31*serviceHash + zenlaviaHash, with null counted as 0, and covers the
            // same two fields as equals.
            int hashCode = (service == null ? 0 : service.hashCode()) * 31;
            ZenlaviaResult zenlaviaResult = this.zenlaviaResult;
            if (zenlaviaResult != null) {
                zenlaviaHash = zenlaviaResult.hashCode();
            }
            return hashCode + zenlaviaHash;
        }

        @Override
        public final String toString() {
            StringBuilder builder = android.support.v4.media.b_2.i("New(service=");
            builder.append(this.service);
            builder.append(", zenlaviaResult=");
            builder.append(this.zenlaviaResult);
            builder.append(')');
            return builder.toString();
        }
    }
}
