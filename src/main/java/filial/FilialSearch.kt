package filial

import android.view.View
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Finds offices by name or address among the loaded ones; the matches are published to [found]. */
class FilialSearch(
    @JvmField val zenlaviaValue: StateFlow<List<ZenlaviaResult>?>,
    private val found: MutableStateFlow<List<ZenlaviaResult>?>
) {
    @JvmField
    val foundZenlavia = mutableListOf<ZenlaviaResult>()

    @JvmField
    val loadingState: StateFlow<Int> = MutableStateFlow(View.VISIBLE)

    /** Collects the matches into foundZenlavia, publishes them and returns the first one (null when none match). */
    fun findFilial(value: String, list: List<ZenlaviaResult>): ZenlaviaResult? {
        list.filterTo(foundZenlavia) {
            it.name.contains(value, true) || it.address.contains(value, true)
        }
        found.value = foundZenlavia.toList()
        return foundZenlavia.firstOrNull()
    }
}
