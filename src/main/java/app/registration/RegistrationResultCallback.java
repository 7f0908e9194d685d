/*
 * Handles the outcome of submitting a registration. On success, an edit (registrationKey is
 * RegistrationInput.EditInput) only switches loading on, while other inputs publish the mapped
 * results, keep the raw response and set event to 2. Both success paths and the error path reset
 * agreed to false.
 */
package app.registration;

import android.util.Log;

import callback.ResultCallback;

import com.sc.mfclocal.model.entity.registration.RegistrationResponse;
import com.sc.mfclocal.model.registration_rest.MappersKt;

import errors.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

final public class RegistrationResultCallback implements ResultCallback {
    
    public final RegistrationViewModel2 viewModel;
    
    public RegistrationResultCallback(RegistrationViewModel2 viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void onSuccess(Object result) {
        RegistrationResponse response = (RegistrationResponse)result;
        Intrinsics.checkNotNullParameter(response, "result");
        Log.d("Logs", "registrationResult = " + response);
        if(this.viewModel.registrationKey instanceof RegistrationInput.EditInput) {
            this.viewModel.stateHolder.loading.setValue(true);
        } else {
            RegistrationViewModel stateHolder = this.viewModel.stateHolder;
            stateHolder.results.setValue(MappersKt.toRegistrationResults(response));
            stateHolder.response = response;
            stateHolder.event.setValue(2);
        }
        
        // Runs after either branch, so agreed is false after every successful response.
        this.viewModel.stateHolder.agreed.setValue(false);
    }
    
    @Override
    public void onError(ErrorResult error) {
        this.viewModel.stateHolder.agreed.setValue(false);
        RegistrationViewModel stateHolder = this.viewModel.stateHolder;
        // Only REGISTRATION_FAILED errors publish a message; other types leave errorMessage
        // unchanged.
        if (error.type == ErrorResult.ErrorType.REGISTRATION_FAILED) {
            stateHolder.errorMessage.setValue(error.message);
        }
    }
}
