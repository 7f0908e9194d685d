package app.authpin.flow

import app.authpin.flow.PinIndicatorsView.IndicatorMode
import callback.SingleUseValue
import datasource.SessionSource
import kotlinx.coroutines.flow.MutableStateFlow

/** The stored PIN (SessionSource keeps it under its token accessors). */
fun SessionSource.getPin(): String? = if (isAuthorized) token else null

/** PIN entry: with a stored PIN the first entry is checked against it, else a new PIN is set twice. */
class PinViewModel(val userSettingsRepo: SessionSource) {
    val firstPinState = MutableStateFlow(Pair("", IndicatorMode.NORMAL))
    val confirmPinState = MutableStateFlow(Pair("", IndicatorMode.NORMAL))
    val confirmPinFlowHolder = MutableStateFlow<Boolean?>(userSettingsRepo.isAuthorized)
    val pinSavedFlow = MutableStateFlow<Boolean?>(null)
    /** true once the user has logged out from the PIN screen. */
    val errorFlow = MutableStateFlow<Boolean?>(null)
    val logoutState = MutableStateFlow(SingleUseValue(false))
    /** Child of the screen's animator: 0 the keypad, 1 the progress while logging out. */
    @JvmField val mode = MutableStateFlow(0)
    val firstPinFlow get() = firstPinState
    val confirmPinFlow get() = confirmPinState
    val logoutFlow get() = logoutState
    val attemptsFlow get() = mode

    fun addDigit(digit: String, pin: String) = Pair(if (pin.length < 4) pin + digit else pin, IndicatorMode.NORMAL)

    fun removeDigit(pin: String) = Pair(pin.dropLast(1), IndicatorMode.NORMAL)

    /** Acts once both entries have four digits: a match unlocks (and saves a new PIN), a mismatch starts over. */
    fun confirmPin(pin: String, other: String?) {
        if (pin.length < 4 || other == null || other.length < 4) return
        if (pin == other) {
            if (confirmPinFlowHolder.value != true) userSettingsRepo.setToken(pin)
            pinSavedFlow.value = true
        } else {
            confirmPinState.value = Pair("", IndicatorMode.NORMAL)
            firstPinState.value = Pair("", IndicatorMode.ERROR)
        }
    }
}
