/*
 * Handles loading of ManageOptions for a PersonalInfoStep: success puts the options' confirm
 * message text into the view model's phoneInput, failure sets phoneInput to null, and both paths
 * set stepIndex to 0.
 */
package registration.personalinfo;

import android.util.Log;

import callback.ResultCallback;
import com.sc.mfclocal.model.entity.registration.ManageOptions;
import errors.ErrorResult;

/**
 * Puts the confirmation message text from the loaded options into [owner]'s view model
 * and resets its step index.
 */
public final class ManageOptionsCallback implements ResultCallback {

    public final PersonalInfoStep owner;

    @Override
    public final void onSuccess(Object result) {
        // The result is cast unchecked, so any other result type throws ClassCastException.
        ManageOptions options = (ManageOptions) result;
        Log.d("Logs", "options = " + options);
        PersonalInfoViewModel viewModel = this.owner.viewModel;
        String confirmMessageText = options.getConfirmMessageText();
        viewModel.phoneInput.setValue(confirmMessageText);

        // stepIndex changes after phoneInput, so observers of stepIndex find the new text already
        // in place.
        this.owner.viewModel.stepIndex.setValue(0);
    }

    @Override
    public final void onError(ErrorResult error) {
        this.owner.viewModel.phoneInput.setValue(null);

        this.owner.viewModel.stepIndex.setValue(0);
    }

    public ManageOptionsCallback(PersonalInfoStep owner) {
        super();
        this.owner = owner;
    }
}
