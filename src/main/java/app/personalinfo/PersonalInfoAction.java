/*
 * Lists the Change values the personal-info flow can produce. Idle, Finished, Unchanged and
 * Loading are stateless singletons, so each is one shared instance that can be compared by
 * identity. PersonalInfoLoaded carries fio, email and phone and is compared by value instead.
 */
package app.personalinfo;

import mvi.Change;

import kotlin.jvm.internal.Intrinsics;

public abstract class PersonalInfoAction implements Change {
    public static final class Idle extends PersonalInfoAction {
        public static final Idle INSTANCE = new Idle();
    }

    /** Logout done: the state turns to isLogouting. */
    public static final class Finished extends PersonalInfoAction {
        public static final Finished INSTANCE = new Finished();
    }

    /** Leaves the state as it is. */
    public static final class Unchanged extends PersonalInfoAction {
        public static final Unchanged INSTANCE = new Unchanged();
    }

    public static final class Loading extends PersonalInfoAction {
        public static final Loading INSTANCE = new Loading();
    }

    /**
     * Immutable holder of the three strings. Two instances are equal when all three match, and
     * nulls are compared null-safely through Intrinsics.areEqual.
     */
    public static final class PersonalInfoLoaded extends PersonalInfoAction {
        public final String fio;
        public final String email;
        public final String phone;

        public PersonalInfoLoaded(String fio, String email, String phone) {
            this.fio = fio;
            this.email = email;
            this.phone = phone;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with factor 31, so equal objects get equal
            // hashes. For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
            int result = fio.hashCode() * 31;
            result = (result + email.hashCode()) * 31;
            return phone.hashCode() + result;
        }

        @Override
        public final String toString() {
            return new StringBuilder("PersonalInfoLoaded(fio=").append(fio)
                    .append(", email=").append(email).append(", phone=").append(phone).append(')').toString();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PersonalInfoLoaded)) {
                return false;
            }
            PersonalInfoLoaded other = (PersonalInfoLoaded) o;
            if (!Intrinsics.areEqual(fio, other.fio)) {
                return false;
            }
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(phone, other.phone)) {
                return false;
            }
            return true;
        }
    }
}
