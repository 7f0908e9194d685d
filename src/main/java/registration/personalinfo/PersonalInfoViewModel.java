/*
 * Holds the personal-info form state as Kotlin flows: the entered name, phone and email texts,
 * their validity flags, the agreement state, a step index and the phoneInput text. Each Observable
 * field is a read-only StateFlow view of a mutable flow, and checkFio and checkEmail recompute a
 * validity flag from its text.
 */
package registration.personalinfo;

import app.flow.ValidationPatterns;
import callback.SingleUseValue;
import com.jalnenex.circular_reveal_dialog.g_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class PersonalInfoViewModel {
    public final MutableStateFlow<Integer> stepIndex = g_2.h(1);
    public final MutableStateFlow<String> phoneInput;
    public final MutableStateFlow<SingleUseValue<Boolean>> agreeAccepted = g_2.h(new SingleUseValue<>(false));
    public final MutableStateFlow<Boolean> agreeState = g_2.h(false);
    public final StateFlow<Integer> stepIndexObservable;
    public final StateFlow<SingleUseValue<Boolean>> agreeObservable;
    public final MutableStateFlow<String> phoneText;
    public final MutableStateFlow<String> fioText;
    public final MutableStateFlow<String> emailText;
    public final MutableStateFlow<Boolean> fioValid;
    public final MutableStateFlow<Boolean> emailValid;
    public final MutableStateFlow<Boolean> phoneValid;
    public final StateFlow<String> phoneInputObservable;
    public final StateFlow<Boolean> emailValidObservable;
    public final StateFlow<Boolean> fioValidObservable;

    public final MutableStateFlow<String> checkFio() {
        String fio = (String) this.fioText.getValue();
        // A null name counts as valid, so an untouched field shows no error; a blank one such as
        // two spaces is invalid.
        boolean valid = fio == null || !kotlin.text.StringsKt.isBlank(fio);
        this.fioValid.setValue(valid);
        return this.fioText;
    }

    public final boolean isEmailValid() {
        String email = (String) this.emailText.getValue();
        // An empty or null email is valid; only a non-empty one must match EMAIL_REGEX.
        boolean emailIsEmpty = email == null || email.length() == 0;
        if (!emailIsEmpty) {
            email = (String) this.emailText.getValue();
            boolean emailMismatchesRegex = email != null && !ValidationPatterns.EMAIL_REGEX.matches((CharSequence) email);
            if (emailMismatchesRegex) {
                return false;
            }
        }
        return true;
    }

    public final MutableStateFlow<String> checkEmail() {
        // Stores the result and returns the text flow so a caller can validate and read in one
        // step.
        this.emailValid.setValue(this.isEmailValid());
        return this.emailText;
    }

    public PersonalInfoViewModel() {

        this.phoneInput = g_2.h("");
        this.phoneText = g_2.h(null);
        this.fioText = g_2.h(null);
        this.emailText = g_2.h(null);
        this.fioValid = g_2.h(true);
        this.emailValid = g_2.h(true);
        this.phoneValid = g_2.h(true);
        // asStateFlow gives read-only views backed by the same flows, so setting a mutable flow
        // shows in its observable one.
        this.stepIndexObservable = FlowKt.asStateFlow(this.stepIndex);
        this.agreeObservable = FlowKt.asStateFlow(this.agreeAccepted);
        this.phoneInputObservable = FlowKt.asStateFlow(this.phoneInput);
        this.emailValidObservable = FlowKt.asStateFlow(this.emailValid);
        this.fioValidObservable = FlowKt.asStateFlow(this.fioValid);
    }
}
