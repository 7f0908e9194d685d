/*
 * Adapts a StateFlow of ZenlaviaResult into a Flow of Unit?. For each value it refreshes the
 * adapter selection and updates SelectFilialViewModel: a "LOCATION" result replaces itemsLocation,
 * and any other result submits its children to googleMapList. Each collect subscribes to upstream
 * anew.
 */
package filial

import com.sc.mfclocal.cabinet.registration.select_filial.SelectFilialView
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class FilialFlowMapper(
    private val upstream: MutableStateFlow<ZenlaviaResult?>,
    private val filialView: SelectFilialView
): Flow<Unit?> {

    override suspend fun collect(collector: FlowCollector<Unit?>) {
        // A StateFlow never completes, so this collect only ends by cancellation.
        upstream.collect(FilialCollector(downstream = collector, filialView = filialView))
    }

    // Applies each selected filial to the view model; emits null when nothing is selected.
    private class FilialCollector(
        private val downstream: FlowCollector<Unit?>,
        private val filialView: SelectFilialView
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val mapped = (value as ZenlaviaResult?)?.let { result ->
                filialView.adapter?.refreshSelection()

                // The view's viewModel must be a SelectFilialViewModel, or this cast throws.
                val viewModel = filialView.viewModel as SelectFilialViewModel
                if (result.type == "LOCATION") {
                    viewModel.locationState.itemsLocation.value =
                        VMListItemLocation(
                            result
                        )
                } else {
                    // A result with null children submits an empty list, which clears
                    // googleMapList.
                    viewModel.googleMapList.submitList(result.children ?: emptyList())
                }
                Unit
            }
            downstream.emit(mapped)
        }
    }
}
