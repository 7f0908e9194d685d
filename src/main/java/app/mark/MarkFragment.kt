/*
 * Shows a paginated list of requests taken from the MarkViewModel state, with its pages loaded by
 * the view model's paginator. It shows or hides two info texts from the state's info flag and, on
 * a tap, navigates to a screen for the item's request number. Injection in onCreate must come
 * before any use of router or myRequestItemViewModel.
 */
package app.mark

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import core.diManager
import app.utils.setVisible
import app.flow.launchWhenStarted
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_mark_new.*
import kotlinx.coroutines.flow.map
import app.image.ListItem
import pf.Router
import app.pagination2.PaginatedListFragment
import requestitems.MyRequestItem
import requestitems.RequestItemsAdapter as MyRequestItemViewModel
import kotlin.collections.first as K0
import viewmodel.BaseViewModel

class MarkFragment : PaginatedListFragment<BaseViewModel, androidx.databinding.ViewDataBinding, ListItem>(R.layout.fragment_mark_new) {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var myRequestItemViewModel: MyRequestItemViewModel

    override fun getLayoutId(): Int = R.layout.fragment_mark_new

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router and myRequestItemViewModel are set
        // before the base class's onCreate runs.
        diManager.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        super.setupViews()
        toolbar.setTitle(R.string.title_fragment_mark)
        swipe_refresh.isEnabled = true


        setupPagination(
                (getViewModel() as MarkViewModel).state.items,
                myRequestItemViewModel,
                R.layout.layout_my_request_item,
                R.string.mark_no_requests
        )

        // Show or hide the info texts with every value of the info flag
        (getViewModel() as MarkViewModel).state.info.map {
            tv_info_main.setVisible(it)
            tv_info.setVisible(it)
        }.launchWhenStarted(lifecycleScope)
    }

    /**
     * requireView throws if this is called while the fragment has no view.
     */
    override fun findViewById(viewId: Int): android.view.View = requireView().findViewById(viewId)

    override fun clearCache() {}

    override fun createViewModel(): BaseViewModel {
        return diManager.qualityComponent.markViewModel()
    }

    override fun refreshData() {
        val viewModel = getViewModel() as MarkViewModel
        // The load runs in viewModelScope, so it is tied to the view model's life rather than the
        // view's, and asks for the page the state marks as next.
        viewModel.paginator.load(viewModel.viewModelScope, viewModel.state.nextPage, MarkPageCallback(viewModel))
    }

    override fun onRetry() {
        (getViewModel() as MarkViewModel).let {
            // Resetting first means nextPage on the next line is read from the reset state.
            it.state.reset()
            it.paginator.load(it.viewModelScope, it.state.nextPage, MarkPageCallback(it))
        }
    }

    override fun showItem(item: ListItem?) {
        (item as MyRequestItem?)?.run {
            // The request number comes from the first entry of the item's states list.
            router.navigateTo(MfcScreen.Mkgu(requestStatusesList.states.K0().requestNumber))
        }
    }
}
