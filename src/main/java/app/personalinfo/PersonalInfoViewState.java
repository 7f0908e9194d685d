/*
 * Immutable snapshot rendered by PersonalInfoFragment: fio, email, phone and whether logout is in
 * progress. copy builds a changed state from a bitmask. equals and hashCode cover all four fields,
 * so states with the same content are equal.
 */
package app.personalinfo;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoViewState {
    public final String fio;
    public final String email;
    public final String phone;
    public final boolean isLogouting;

    public PersonalInfoViewState(String fio, String email, String phone, boolean isLogouting) {
        this.fio = fio;
        this.email = email;
        this.phone = phone;
        this.isLogouting = isLogouting;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PersonalInfoViewState(fio=").append(fio).append(", email=").append(email)
                .append(", phone=").append(phone).append(", isLogouting=").append(isLogouting).append(')').toString();
    }

    // Copies the state; each set bit of the mask keeps the corresponding field of the source state.
    public static PersonalInfoViewState copy(PersonalInfoViewState state, String fio, String email, String phone,
                                             boolean isLogouting, int mask) {
        // For example, copy(s, "A", null, null, true, 6) keeps s.email and s.phone through bits 2
        // and 4. It takes fio "A", and because bit 8 is clear, it takes isLogouting true.
        String newFio = (mask & 1) != 0 ? state.fio : fio;
        String newEmail = (mask & 2) != 0 ? state.email : email;
        String newPhone = (mask & 4) != 0 ? state.phone : phone;
        boolean newIsLogouting = (mask & 8) != 0 ? state.isLogouting : isLogouting;
        return new PersonalInfoViewState(newFio, newEmail, newPhone, newIsLogouting);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonalInfoViewState)) {
            return false;
        }
        PersonalInfoViewState other = (PersonalInfoViewState) o;
        if (!Intrinsics.areEqual(fio, other.fio)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, other.phone)) {
            return false;
        }
        // The strings are compared null-safely, so two states with null email and otherwise equal
        // fields are equal.
        return isLogouting == other.isLogouting;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, and the boolean adds 1 or 0. For example, all strings null with
        // isLogouting true gives ((0*31+0)*31+0)*31+1 = 1.
        int result = (fio == null ? 0 : fio.hashCode()) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        return result + (isLogouting ? 1 : 0);
    }
}
