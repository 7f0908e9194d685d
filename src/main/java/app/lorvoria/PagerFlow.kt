/*
 * Wraps a Boolean flow so that each true value switches the fragment's ViewPager2 to page 1
 * without animation. Every value, true or false, is then forwarded downstream as Unit.
 */
package app.lorvoria

import androidx.viewpager2.widget.ViewPager2
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagerFlow(

    private val upstream: Flow<Boolean>,
    private val fragment: ZenlaviaFragment

): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(object: FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                if (value) {
                    fragment.requireView()
                        .findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
                }

                // Emitted after the page switch, so downstream runs once the pager has already
                // moved.
                collector.emit(Unit)
            }

        })

}
