/*
 * Immutable snapshot of the personal-info form: the three entered strings, their validity flags,
 * whether email is optional and whether the agreement was accepted. isValid combines them into one
 * pass or fail answer, and equals, hashCode and toString cover all eight fields.
 */
package registration.personalinfo;

import java.util.Objects;

public final class PersonalInfoResult {
    /**
     * EMPTY is never valid because its name is blank.
     */
    public static final PersonalInfoResult EMPTY = new PersonalInfoResult("", "", "", false, false, false, false);

    public final String fio;
    public final String phone;
    public final String email;
    public final boolean fioValid;
    public final boolean phoneValid;
    public final boolean emailValid;
    public final boolean emailOptional;
    public final boolean agree;

    /**
     * The seven-argument form leaves emailOptional false, so email validity counts for results
     * built with it.
     */
    public PersonalInfoResult(String fio, String phone, String email, boolean fioValid, boolean phoneValid, boolean emailValid, boolean agree) {
        this(fio, phone, email, fioValid, phoneValid, emailValid, false, agree);
    }

    public final boolean isValid() {
        // A name or phone never typed in is blank while its flag still holds its start value, true.
        if (kotlin.text.StringsKt.isBlank(this.fio) || kotlin.text.StringsKt.isBlank(this.phone)) {
            return false;
        }
        // Example: name and phone filled, both flags true, agree true and emailValid false gives
        // false unless emailOptional is true, in which case it gives true.
        boolean emailExpectedValue;
        if (this.fioValid && this.phoneValid) {
            // An optional email does not affect validity.
            if (this.emailOptional) {
                emailExpectedValue = true;
            } else {
                emailExpectedValue = this.emailValid;
            }

            // Agreement is required in every case; without it the result is false even when all
            // inputs are valid.
            if (emailExpectedValue && this.agree) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "PersonalInfoResult(fio=" + this.fio + ", phone=" + this.phone + ", email=" + this.email + ", fioValid=" + this.fioValid + ", phoneValid=" + this.phoneValid + ", emailValid=" + this.emailValid + ", emailOptional=" + this.emailOptional + ", agree=" + this.agree + ")";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash starting from 0; it calls hashCode on the three strings, so they
        // must be non-null, which PersonalInfoStep.submit ensures by turning null into an empty
        // string.
        int result = 0;
        result = result * 31 + this.fio.hashCode();
        result = result * 31 + this.phone.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + (this.fioValid ? 1 : 0);
        result = result * 31 + (this.phoneValid ? 1 : 0);
        result = result * 31 + (this.emailValid ? 1 : 0);
        result = result * 31 + (this.emailOptional ? 1 : 0);
        result = result * 31 + (this.agree ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Two results are equal when every field matches, strings compared with Objects.equals.
        if (this != other) {
            if (other instanceof PersonalInfoResult) {
                PersonalInfoResult result = (PersonalInfoResult) other;
                if (Objects.equals(this.fio, result.fio) && Objects.equals(this.phone, result.phone) && Objects.equals(this.email, result.email) && this.fioValid == result.fioValid && this.phoneValid == result.phoneValid && this.emailValid == result.emailValid && this.emailOptional == result.emailOptional && this.agree == result.agree) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public PersonalInfoResult(String fio, String phone, String email, boolean fioValid, boolean phoneValid, boolean emailValid, boolean emailOptional, boolean agree) {
        super();
        this.fio = fio;
        this.phone = phone;
        this.email = email;
        this.fioValid = fioValid;
        this.phoneValid = phoneValid;
        this.emailValid = emailValid;
        this.emailOptional = emailOptional;
        this.agree = agree;
    }

}
