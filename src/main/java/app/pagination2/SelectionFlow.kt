/*
 * Opens the item chosen in a paginated list, then resets the adapter's selection so that it is
 * handled once.
 */
package app.pagination2

import android.util.Log
import androidx.databinding.ViewDataBinding
import app.image.ListItem
import app.loading.LoadingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectionFlow(
    private val source: kotlinx.coroutines.flow.StateFlow<ListItem>,
    private val fragment: PaginatedListFragment<LoadingViewModel, ViewDataBinding, ListItem>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect { item ->
            if ((item as ListItem?) == null) return@collect // a consumed selection opens nothing
            // The selected position is reset to -1 before the item is shown.
            fragment.adapter!!.dataSource.selectedPosition = -1
            // Consumed, so a collection restarted on return does not open the item again.
            fragment.adapter!!.dataSource.selectedItem.value = null
            // Normally Unit; after NotImplementedError it is the Int that Log.d returns.
            val result: Any = try {
                item?.let { fragment.showItem(it) }
                Unit
            } catch (e: NotImplementedError) {
                Log.d("Logs", "Not implemented error for selecting item")
            }
            collector.emit(result)
        }
    }

}
