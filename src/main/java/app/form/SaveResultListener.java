/*
 * Receives the outcome of saving a form and updates the screen's FormViewModel. Either way the
 * in-progress flag is cleared, then success sets saved and failure emits a one-shot failed flag.
 */
package app.form;

import android.util.Log;

import callback.ResultCallback;
import callback.SingleUseValue;

import errors.ErrorResult;

public final class SaveResultListener implements ResultCallback {
    public final MkguViewModel screen;

    @Override // callback.ResultCallback
    public final void onSuccess(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Log.d("Logs", "save_form_result = " + booleanValue);
        MkguViewModel mkguViewModel = this.screen;
        mkguViewModel.viewModel.setSaving(false);
        // Saved is set to true even when the returned boolean is false; that value is only logged.
        mkguViewModel.viewModel.savedMutable.setValue(true);
    }

    @Override // callback.ResultCallback
    public final void onError(ErrorResult errorResult) {
        MkguViewModel mkguViewModel = this.screen;
        mkguViewModel.viewModel.setSaving(false);
        mkguViewModel.viewModel.saveFailedMutable.setValue(new SingleUseValue(true));
    }

    public SaveResultListener(MkguViewModel mkguViewModel) {
        this.screen = mkguViewModel;
    }
}
