/*
 * Turns each extracted phone value into formattedPhone with a 7 prefix and sets phoneValid from
 * PHONE_REGEX on the stored text.
 */
package registration.personalinfo;

import app.flow.ValidationPatterns;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.textmask.MaskedTextWatcher;

/**
 * Сохраняет введённый номер с префиксом 7 и обновляет признак его валидности.
 */
public final class PhoneFormatWatcher implements MaskedTextWatcher.ValueListener {
    public final MutableStateFlow<String> formattedPhone;
    public final MutableStateFlow<Boolean> phoneValid;

    @Override
    public final void onValueChanged(String extractedValue) {
        // Empty input stays empty instead of becoming "7", so clearing the field clears the
        // number; "9001234567" becomes "79001234567".
        this.formattedPhone.setValue((extractedValue.length() == 0) ? "" : "7" + extractedValue);
        this.phoneValid.setValue(ValidationPatterns.PHONE_REGEX.matches((CharSequence) this.formattedPhone.getValue()));
    }

    @SuppressWarnings("unchecked")
    public PhoneFormatWatcher(MutableStateFlow formattedPhone, MutableStateFlow phoneValid) {
        super();
        this.formattedPhone = formattedPhone;
        this.phoneValid = phoneValid;
    }
}
