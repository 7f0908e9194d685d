package registration.personalinfo;

import app.flow.ValidationPatterns;
import oe.m_2;
import oe.s_2;
import ui.textmask.MaskedTextWatcher;

/**
 * Сохраняет введённый номер с префиксом 7 и обновляет признак его валидности.
 */
public final class PhoneFormatWatcher implements MaskedTextWatcher.ValueListener {
    public final m_2<String> formattedPhone;
    public final m_2<Boolean> phoneValid;

    @Override
    public final void onValueChanged(String extractedValue) {
        // Empty input stays "" and does not become "7"; "9001234567" is stored as "79001234567".
        this.formattedPhone.setValue((extractedValue.length() == 0) ? "" : "7" + extractedValue);
        // Validates the value just stored, including its 7 prefix.
        this.phoneValid.setValue(ValidationPatterns.PHONE_REGEX.a((CharSequence) this.formattedPhone.getValue()));
    }

    @SuppressWarnings("unchecked")
    public PhoneFormatWatcher(s_2 formattedPhone, s_2 phoneValid) {
        super();
        this.formattedPhone = formattedPhone;
        this.phoneValid = phoneValid;
    }
}
