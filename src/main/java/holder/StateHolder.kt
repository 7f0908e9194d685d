package holder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The cabinet's state: the selected page, and a newer app version to offer (null: none). */
class StateHolder {
    val pageState = MutableStateFlow<Int?>(null)
    val currentItem: StateFlow<Int?> = pageState
    @JvmField val state = MutableStateFlow<Any?>(null)
    val appUpdate: StateFlow<Any?> = state
}
