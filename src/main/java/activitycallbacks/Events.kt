package activitycallbacks

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the latest value without suspending. */
infix fun <T> MutableStateFlow<T>.emit(value: T) {
    this.value = value
}
