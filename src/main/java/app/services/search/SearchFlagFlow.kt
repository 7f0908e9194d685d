/*
 * Watches a Boolean MutableStateFlow and, on each true value, sets searchActiveState and
 * searchFlag on the fragment's view model to false. Every value, true or false, is passed
 * downstream as one Unit.
 */
package app.services.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow as s_2

class SearchFlagFlow(
    private val upstream: s_2<Boolean>,
    private val fragment: ServicesFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SearchFlagCollector(collector, fragment))
    }
    
    private class SearchFlagCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                // The result of getViewModel must be a ServicesViewModelHolder; any other type
                // makes this cast throw ClassCastException.
                val viewModel = (fragment.getViewModel() as ServicesViewModelHolder).viewModel
                viewModel.searchActiveState.value = false
                viewModel.searchFlag.value = false
            }
            collector.emit(Unit)
        }
    }
}
