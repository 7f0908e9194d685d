/*
 * Asks the paginated fragment for more data when a scroll state change finds the last item
 * visible.
 */
package app.pagination2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ListItem
import app.loading.LoadingViewModel
import com.sc.mfckomi.R

class InfiniteScrollListener(
    private val fragment: PaginatedListFragment<LoadingViewModel, ViewDataBinding, ListItem>
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The view is gone after the fragment's view is destroyed, and then nothing is done.
        if (fragment.view?.findViewById<RecyclerView>(R.id.rv_data) != null)
        {
            val l = fragment.requireView().findViewById<RecyclerView>(R.id.rv_data)
                .layoutManager as LinearLayoutManager
            // With 20 items and last visible position 19, 20 ≤ 20 holds and refreshData runs; at
            // position 18 it does not.
            if (l.itemCount <= l.findLastVisibleItemPosition() + 1) {
                fragment.refreshData()
            }
        }
    }
}
