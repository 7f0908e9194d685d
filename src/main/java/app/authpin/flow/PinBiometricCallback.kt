package app.authpin.flow

import androidx.biometric.BiometricPrompt

/** A recognised fingerprint (or device credential) unlocks like the right PIN. */
class PinBiometricCallback(private val fragment: AuthPinFragment) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (fragment.viewModel.pinViewModel.confirmPinFlowHolder.value == true) fragment.viewModel.pinViewModel.pinSavedFlow.value = true
    }
}
