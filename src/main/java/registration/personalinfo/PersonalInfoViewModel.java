package registration.personalinfo;

import app.flow.ValidationPatterns;
import callback.SingleUseValue;
import com.jalnenex.circular_reveal_dialog.g_2;
import oe.n_2;
import oe.s_2;

public final class PersonalInfoViewModel {
    /**
     * Starts at 1; ManageOptionsCallback sets it to 0 on both success and error.
     */
    public final s_2 stepIndex = g_2.h(1);
    public final s_2 phoneInput;
    public final s_2 agreeAccepted = g_2.h(new SingleUseValue(false));
    public final s_2 agreeState = g_2.h(false);
    public final n_2 stepIndexObservable;
    public final n_2 agreeObservable;
    public final s_2 phoneText;
    public final s_2 fioText;
    public final s_2 emailText;
    public final s_2 fioValid;
    public final s_2 emailValid;
    public final s_2 phoneValid;
    public final n_2 phoneInputObservable;
    public final n_2 emailValidObservable;
    public final n_2 fioValidObservable;

    /**
     * A null FIO counts as valid. Returns fioText so the caller reads the value after the flag is
     * updated.
     */
    public final s_2 checkFio() {
        String fio = (String) this.fioText.getValue();
        boolean valid = fio == null || !ke.i_2.K0(fio);
        this.fioValid.setValue(valid);
        return this.fioText;
    }

    /**
     * Null or empty email is valid; only a non-empty value failing EMAIL_REGEX is invalid.
     */
    public final boolean isEmailValid() {
        String email = (String) this.emailText.getValue();
        boolean emailIsEmpty = email == null || email.length() == 0;
        if (!emailIsEmpty) {
            email = (String) this.emailText.getValue();
            boolean emailMismatchesRegex = email != null && !ValidationPatterns.EMAIL_REGEX.a((CharSequence) email);
            if (emailMismatchesRegex) {
                return false;
            }
        }
        return true;
    }

    public final s_2 checkEmail() {
        this.emailValid.setValue(this.isEmailValid());
        return this.emailText;
    }

    public PersonalInfoViewModel() {

        // Validity flags start true, so an unchecked form reports every field valid. phoneInput
        // starts as "" while the text fields start null.
        this.phoneInput = g_2.h("");
        this.phoneText = g_2.h(null);
        this.fioText = g_2.h(null);
        this.emailText = g_2.h(null);
        this.fioValid = g_2.h(true);
        this.emailValid = g_2.h(true);
        this.phoneValid = g_2.h(true);
        this.stepIndexObservable = new n_2<>(this.stepIndex);
        this.agreeObservable = new n_2<>(this.agreeAccepted);
        this.phoneInputObservable = new n_2<>(this.phoneInput);
        this.emailValidObservable = new n_2<>(this.emailValid);
        this.fioValidObservable = new n_2<>(this.fioValid);
    }
}
