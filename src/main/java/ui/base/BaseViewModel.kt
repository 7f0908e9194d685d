package ui.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Which child of a content/error/loading animator is shown (0, 1, 2). */
open class BaseViewModel {
    @JvmField val loadState = MutableStateFlow(0)
    @JvmField val loadingState = loadState
    @JvmField val loadingFlow: StateFlow<Int> = loadState
}
