/*
 * Mirrors a String StateFlow into the fragment's search UI: each upstream value is passed to
 * setQuery, then one Unit is emitted downstream.
 */
package app.services.search

import com.sc.mfclocal.util.SearchUINew
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow as r_2

class QueryUpdateFlow(
    private val upstream: r_2<String>,
    private val fragment: ServicesFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(QueryUpdateCollector(collector, fragment))
    }
    
    private class QueryUpdateCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesFragment
    ) : FlowCollector<String> {
        /**
         * StateFlow skips values equal to the previous one, so setQuery runs only when the query
         * changes, and the Unit goes out only after the view is updated.
         */
        override suspend fun emit(value: String) {
            val q = value
            (fragment.findCachedView(R.id.services_search_ui) as SearchUINew).setQuery(q)
            collector.emit(Unit)
        }
    }
}
