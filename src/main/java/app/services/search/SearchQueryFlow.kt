/*
 * Copies each string from a MutableStateFlow into the fragment's searchQuery after logging it
 * under the tag "Logs", then emits one Unit downstream per value.
 */
package app.services.search

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow as s_2

class SearchQueryFlow(
    private val upstream: s_2<String>,
    private val fragment: ServicesFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SearchQueryCollector(collector, fragment))
    }
    
    private class SearchQueryCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesFragment
    ) : FlowCollector<String> {
        /**
         * Collecting a StateFlow never completes on its own, so this runs once per distinct value
         * until the collecting coroutine is cancelled.
         */
        override suspend fun emit(value: String) {
            val q = value
            Log.d("Logs", "search_query = $q")
            fragment.searchQuery.value = q
            collector.emit(Unit)
        }
    }
}
