/*
 * Applies each upstream Boolean in three places: the search widget's visibility, the activity's
 * loading indicator and the fragment's searching value. It then emits Unit downstream.
 */
package app.lorvoria

import app.browser.LoadingView
import com.sc.mfckomi.R
import com.sc.mfclocal.util.SearchUINew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchToggleFlow(

    private val upstream: Flow<Boolean>,
    private val fragment: ZenlaviaFragment

): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(object: FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                fragment.requireView()
                    .findViewById<SearchUINew>(R.id.zenlavia_search_ui)
                    .setSearchVisible(value)
                (fragment.requireActivity() as LoadingView).showLoading(value)
                fragment.searching.value = value

                collector.emit(Unit)
            }

        })

}
