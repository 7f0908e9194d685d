/*
 * Writes each upstream string into the search widget's query, finding the widget through the
 * fragment's view, then emits Unit. requireView throws when the fragment has no view, so collect
 * only while the view exists.
 */
package app.lorvoria

import com.sc.mfckomi.R
import com.sc.mfclocal.util.SearchUINew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTextFlow(

    private val upstream: Flow<String>,
    private val fragment: ZenlaviaFragment

): Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(object: FlowCollector<String> {

            override suspend fun emit(value: String) {
                fragment.requireView()
                    .findViewById<SearchUINew>(R.id.zenlavia_search_ui)
                    .setQuery(value)

                collector.emit(Unit)
            }

        })

}
