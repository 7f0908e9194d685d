/*
 * Turns keypad items into PIN state changes. collect wraps the downstream collector in
 * AuthPinCollector and collects the upstream flow with it, so each item is handled in order in the
 * collecting coroutine. A non-null item updates the first PIN, confirmation PIN or logout state on
 * the fragment's pin view model, then clears the keypad selection, and that call's result is
 * emitted downstream. A null item is passed on as null.
 */
package app.authpin.flow

import app.authpin.flow.AuthPinFragment
import app.authpin.AuthPinKeypad
import callback.SingleUseValue
import keypad.DigitItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthPinFlow(
    private val flow: Flow<DigitItem?>,
    private val source: AuthPinFragment,
    private val callback: AuthPinKeypad
) : Flow<Unit?> {

    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(
            AuthPinCollector(
                collector = collector,
                source = source,
                callback = callback
            )
        )
    }

    class AuthPinCollector(
        private val collector: FlowCollector<Unit?>,
        private val source: AuthPinFragment,
        private val callback: AuthPinKeypad
    ) : FlowCollector<DigitItem?> {
        override suspend fun emit(value: DigitItem?) {
            val result = value?.let { digitItem ->
                val pinHash = AuthPinFragment.DEFAULT_MODE
                val pinViewModel = source.viewModel.pinViewModel
                // Types are offset by one: type 1 adds a digit, 2 removes one and 3 logs out. Any
                // other type changes no state but still clears the selection.
                when (digitItem.type - 1) {
                    // add a digit
                    0 -> {
                        val digit = digitItem.title
                        val firstPin = pinViewModel.firstPinState.value.first
                        val confirmPin = pinViewModel.confirmPinState.value.first

                        // The first four digits fill the first PIN and later ones go to the
                        // confirmation. For example, once the first PIN is 1234, the next digit
                        // starts the confirmation.
                        if (firstPin.length < 4) {
                            pinViewModel.firstPinState.value = pinViewModel.addDigit(digit, firstPin)
                        } else {
                            pinViewModel.confirmPinState.value = pinViewModel.addDigit(digit, confirmPin)
                        }

                        // After every added digit the first PIN is checked. It is compared with
                        // the stored PIN when the holder is true, and otherwise with the
                        // confirmation entry.
                        if (pinViewModel.confirmPinFlowHolder.value == true) {
                            pinViewModel.confirmPin(pinViewModel.firstPinState.value.first, pinViewModel.userSettingsRepo.getPin())
                        } else {
                            pinViewModel.confirmPin(pinViewModel.firstPinState.value.first, pinViewModel.confirmPinState.value.first)
                        }
                    }
                    // remove the last digit
                    1 -> {
                        val firstPin = pinViewModel.firstPinState.value.first
                        val confirmPin = pinViewModel.confirmPinState.value.first
                        // Deletion empties the confirmation before touching the first PIN, so
                        // digits are removed in reverse order of entry.
                        if (confirmPin.isNotEmpty()) {
                            pinViewModel.confirmPinState.value = pinViewModel.removeDigit(confirmPin)
                        } else if (firstPin.isNotEmpty()) {
                            pinViewModel.firstPinState.value = pinViewModel.removeDigit(firstPin)
                        }
                    }
                    // logout
                    2 -> {
                        pinViewModel.logoutState.value = SingleUseValue(true)
                    }
                }
                callback.digitViewModel.select(-1)
            }
            collector.emit(result)
        }
    }
}
