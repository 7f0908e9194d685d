/*
 * Applies a Boolean StateFlow to several of the fragment's views at once. For each value the
 * collector calls setSearchVisible on the search UI and showLoading on the activity with that
 * value, hands the tab layout and the inverted value to a_2.F, allows pager swiping only when the
 * value is false, stores the value in showSearch, then emits one Unit downstream.
 */
package app.services.search

import androidx.viewpager2.widget.ViewPager2
import app.browser.LoadingView
import com.ashokvarma.bottomnavigation.a_2
import com.google.android.material.tabs.TabLayout
import com.sc.mfclocal.util.SearchUINew
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow as r_2

class SearchVisibilityFlow(
    private val upstream: r_2<Boolean>,
    private val fragment: ServicesFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SearchVisibilityCollector(collector, fragment))
    }
    
    private class SearchVisibilityCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val visible = value
            (fragment.findCachedView(R.id.services_search_ui) as SearchUINew).setSearchVisible(visible)
            (fragment.requireActivity() as LoadingView).showLoading(visible)
            val tabs = fragment.findCachedView(R.id.tab_layout) as TabLayout
            a_2.F(tabs, !visible)
            (fragment.findCachedView(R.id.view_pager) as ViewPager2).setUserInputEnabled(!visible)
            fragment.showSearch.value = visible
            collector.emit(Unit)
        }
    }
}
