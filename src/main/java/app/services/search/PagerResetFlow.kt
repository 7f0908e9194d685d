/*
 * Turns a Boolean StateFlow into a Unit flow whose collector moves the fragment's view pager back
 * to page 0 on each true value and forwards one Unit downstream for every value.
 */
package app.services.search

import androidx.viewpager2.widget.ViewPager2
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow as n_2

class PagerResetFlow(
    private val upstream: n_2<Boolean>,
    private val fragment: ServicesFragment
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(PagerResetCollector(collector, fragment))
    }
    
    private class PagerResetCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesFragment
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false value skips the reset; passing false as the second argument jumps to the
            // page without a smooth scroll.
            if (value) {
                (fragment.findCachedView(R.id.view_pager) as ViewPager2).setCurrentItem(0, false)
            }
            collector.emit(Unit)
        }
    }
}
