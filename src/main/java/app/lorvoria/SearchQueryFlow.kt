/*
 * Logs each upstream search string and stores it in the fragment's searchQuery value, then emits
 * Unit downstream. Empty strings are stored like any other value.
 */
package app.lorvoria

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchQueryFlow(

    private val upstream: Flow<String>,
    private val fragment: ZenlaviaFragment

): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(object: FlowCollector<String> {

            override suspend fun emit(value: String) {
                Log.d("Logs", "search_query = $value")
                fragment.searchQuery.value = value
                collector.emit(Unit)
            }

        })

}
