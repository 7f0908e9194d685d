package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the start screen shows its registration button and its login button with the auth info. */
class SelvaLiaState {
    val registationState = MutableStateFlow(false)
    val loginState = MutableStateFlow(true)
}
