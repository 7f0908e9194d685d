/*
 * Keeps a paginated list screen's adapter and view animator in step with a StateFlow of items,
 * taking one of three cases per value: null, empty or non-empty.
 */
package app.pagination2

import android.widget.ViewAnimator
import androidx.databinding.ViewDataBinding
import app.image.ListItem
import app.loading.LoadingViewModel
import com.ashokvarma.bottomnavigation.a_2
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaginationListFlow(
    private val source: kotlinx.coroutines.flow.StateFlow<List<ListItem>?>,
    private val fragment: PaginatedListFragment<LoadingViewModel, ViewDataBinding, ListItem>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect { list ->
            if (list == null) {
                a_2.G(fragment.requireView().findViewById<ViewAnimator>(R.id.view_animator), 3)
            } else {
                if (list.isNotEmpty()) {
                    fragment.adapter?.let {
                        // The adapter gets its own copy, not the list held by the StateFlow.
                        val list = ArrayList(list)
                        it.dataSource.setItems(list)
                        it.notifyDataSetChanged()
                    }
                    // Only non-empty lists reach the adapter; an empty list leaves the old items
                    // in place and only switches the animator.
                    a_2.G(fragment.requireView().findViewById<ViewAnimator>(R.id.view_animator), 2)
                } else {
                    a_2.G(fragment.requireView().findViewById<ViewAnimator>(R.id.view_animator), 1)
                }
            }
            // Emitted after every value, including null and empty lists.
            collector.emit(Unit)
        }
    }

}
