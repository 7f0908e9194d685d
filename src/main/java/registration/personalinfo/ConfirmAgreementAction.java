/*
 * When d() runs, it fetches or creates the registration entry for the dialog's recordId and sets
 * its agreementAccepted state to true, so recordId must be set on the dialog before confirming.
 */
package registration.personalinfo;

import app.data.FilialMapper;

/**
 * Marks the agreement as accepted when the dialog is confirmed.
 */
public final class ConfirmAgreementAction extends com.jalnenex.circular_reveal_dialog.g_2 {
    public final RegistrationAgreementDialog dialog;

    @Override
    public final void d() {
        FilialMapper.diManager.getOrCreateEntry(dialog.recordId).getState().agreementAccepted.setValue(Boolean.TRUE);
    }

    public ConfirmAgreementAction(RegistrationAgreementDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
