/*
 * Handles the outcome of loading a form. A successful result is logged and published into the
 * screen's FormViewModel, which then selects the first indicator. A failed load publishes its
 * message only when the error type is the form-loading failure; other errors are ignored.
 */
package app.form;

import android.util.Log;

import callback.ResultCallback;

import com.sc.mfclocal.model.entity.mkgu.new_form.FormResult;

import errors.ErrorResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FormResultListener implements ResultCallback {
    public final MkguViewModel screen;

    @Override // callback.ResultCallback
    public final void onSuccess(Object obj) {
        FormResult formResult = (FormResult) obj;
        Intrinsics.checkNotNullParameter(formResult, "result");
        Log.d("Logs", "form_result = " + formResult);
        FormViewModel formViewModel = this.screen.viewModel;
        Objects.requireNonNull(formViewModel);
        formViewModel.formResultMutable.setValue(formResult);
        // The result must be stored before selectIndicator runs, because that call reads it to
        // count indicators and find the last index.
        formViewModel.selectIndicator(0);
    }

    @Override // callback.ResultCallback
    public final void onError(ErrorResult errorResult) {
        if (errorResult.type == ErrorResult.ErrorType.GET_MKGU_FORM_FAILED) {
            this.screen.viewModel.errorMessageMutable.setValue(errorResult.message);
        }
    }

    public FormResultListener(MkguViewModel mkguViewModel) {
        this.screen = mkguViewModel;
    }
}
