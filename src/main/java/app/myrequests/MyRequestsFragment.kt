/*
 * Shows a paginated list of request items with pull-to-refresh, backed by a view model that the
 * fragment builds itself. setupViews wires the pagination's items into a RequestItemsAdapter and,
 * while the fragment is started, forwards each non-null selection from the pagination into
 * selectedIdFlow. Refresh and retry both go through the view model, and retry resets the
 * pagination before refreshing.
 */
package app.myrequests

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.diManager
import app.events.EventRelay
import app.flow.launchWhenStarted
import app.image.ListItem
import app.loading.LoadingViewModel
import app.pagination2.PaginatedListFragment
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.map
import requestitems.MyRequestItem
import requestitems.RequestItemsAdapter
import requests.interactors.GetRequestsInteractor

class MyRequestsFragment:PaginatedListFragment<LoadingViewModel, androidx.databinding.ViewDataBinding, ListItem>(R.layout.fragment_my_requests){

    val layoutResId: Int
        get() = R.layout.fragment_my_requests

    override fun getLayoutId() = layoutResId

    override fun findViewById(viewId: Int): android.view.View? = view?.findViewById(viewId)

    override fun clearCache() {}

    val selectedIdFlow = EventRelay<Int>()

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isEnabled = true
        // createViewModel builds a MyRequestsViewModel, and this cast relies on that.
        val viewModel = viewModel as MyRequestsViewModel
        setupPagination(
            viewModel.pagination.items,
            myRequestItemViewModel,
            R.layout.layout_my_request_item
        )
        launchWhenStarted(
            viewModel.pagination.selection.map {
               // Null selections are dropped, so only a non-null id is put into the relay.
               it?.run {
                   selectedIdFlow.put(this)
               }
            },lifecycleScope
        )
    }

    override fun createViewModel(): LoadingViewModel {
        return MyRequestsViewModel(
            diManager.tertiaryCache.appComponent.bluetoothProvider.get().run {
                GetRequestsInteractor(this)
            },
            MyRequestsMapper()
        )
    }

    private lateinit var myRequestItemViewModel: RequestItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; setupViews reads this lateinit field and would throw if it
        // were still unset.
        myRequestItemViewModel = diManager.viewModelComponent.run { RequestItemsAdapter() }
        super.onCreate(savedInstanceState)
    }

    override fun refreshData() {
        (viewModel as MyRequestsViewModel).refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRetry() {
        (viewModel as MyRequestsViewModel).run {
            pagination.retry()
            refresh()
        }
    }

    override fun showItem(item: ListItem) {
        item as MyRequestItem
        adapter?.run {
            // An item that is not in the list gives an indexOf of -1, which is passed on as is; 0
            // is used only when the adapter has no item list.
            selectItem(items?.indexOf(item) ?: 0)
        }
    }

}
