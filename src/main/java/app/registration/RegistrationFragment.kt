package app.registration

import app.base.ViewModelFragment

/** The registration wizard screen; its key comes from the "registrationKey" argument. */
class RegistrationFragment : ViewModelFragment<RegistrationViewModel2>() {
    @JvmField
    var registrationKey: RegistrationInput? = null

    companion object {
        const val SCREEN_ID = 0
    }
}
