package app.authpin

import keypad.DigitPad

/** The PIN keypad: its key selection, cleared after each key is handled. */
interface AuthPinKeypad {
    val digitViewModel: DigitPad
}
