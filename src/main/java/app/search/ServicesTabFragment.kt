/*
 * Shows one tab of services inside the parent ServicesFragment, either as a paged list of popular
 * services or as search results, through a SearchViewModel whose searchPending flag picks the
 * mode. setupViews wires the pagination and starts collecting the parent's showSearch and
 * searchQuery state flows in this fragment's lifecycleScope. A change of showSearch scrolls to the
 * top and sets searchPending; turning it off clears the results and reloads the popular list
 * through refreshData. Each query that arrives while searchPending is true clears the results and
 * starts a search, and refreshData either repeats the last query or loads the next page.
 */
package app.search

import android.os.Bundle
import android.view.View
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.data.FilialMapper
import app.dispatch.RepoRequestHandler
import app.flow.launchWhenStarted
import app.image.ListItem
import app.loading.LoadingViewModel
import pf.Router
import app.pagination.Paginator
import app.pagination2.PaginatedListFragment
import app.service.model.ServiceItem
import app.service.model.ServiceItemList
import app.services.search.ServicesFragment
import app.source.DataSource
import app.view.fadeTo
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ServicesTabFragment :
    PaginatedListFragment<SearchViewModel, ViewDataBinding, ListItem>(R.layout.fragment_services_tab) {

    /**
     * Views found by id, kept until onDestroyView so that repeated lookups skip the view tree.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var servicesItemViewModel: ServiceItemList
    private lateinit var router: Router

    /**
     * Adapts a StateFlow so each collected value passes through SearchQueryCollector and comes out
     * downstream as Unit; collection lasts until its scope is cancelled, since a StateFlow never
     * completes.
     */
    private class SearchQueryFlow(
        private val source: StateFlow<String>,
        private val fragment: ServicesTabFragment
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            source.collect(SearchQueryCollector(collector, fragment))
        }
    }

    private class LoadingStateFlow(
        private val source: StateFlow<Boolean>,
        private val fragment: ServicesTabFragment
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            source.collect(LoadingStateCollector(collector, fragment))
        }
    }

    // Starts a new search for each query while the search mode is on.
    private class SearchQueryCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesTabFragment
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            val query = value
            fragment.apply {
                val viewModel = getViewModel()
                // Queries that arrive while the regular list is shown are ignored, though Unit is
                // still emitted below.
                if (viewModel.searchPending) {
                    viewModel.apply {
                        lastQuery = query
                        resultsLiveData.clear()
                        search(query)
                    }
                }
                collector.emit(Unit)
            }
        }
    }

    // Switches between the search mode and the regular list.
    private class LoadingStateCollector(
        private val collector: FlowCollector<Unit>,
        private val fragment: ServicesTabFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            val searching = value
            fragment.apply {
                (findViewById(R.id.rv_data) as RecyclerView).scrollToPosition(0)

                getViewModel().apply {
                    // The mode is stored first, because refreshData below and SearchQueryCollector
                    // both branch on searchPending.
                    searchPending = searching
                    // Entering search mode only switches the animator to its first child; results
                    // come once a query is emitted.
                    if (searchPending) {
                        (findViewById(R.id.view_animator) as ViewAnimator).fadeTo(
                            DEFAULT_POSITION
                        )
                    } else {
                        // Leaving search drops the search results, and refreshData then takes the
                        // popular-list branch because searchPending is now false.
                        resultsLiveData.clear()
                        fragment.refreshData()
                    }
                }
                collector.emit(Unit)
            }
        }
    }

    /**
     * Each dependency is built here, with the repository handler and the data source taking a
     * value from the services component's apiProvider.
     */
    override fun createViewModel(): SearchViewModel {
        val servicesComponent = FilialMapper.diManager.servicesComponent
        return SearchViewModel(
            RepoRequestHandler(servicesComponent.apiProvider.get()),
            DataSource(servicesComponent.apiProvider.get(), 0),
            Paginator()
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_services_tab

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * A view is cached only when it is found; a null result is looked up again on the next call.
     */
    override fun findViewById(@IdRes id: Int): View? =
        viewCache[id] ?: view?.findViewById<View?>(id)?.also { v ->
            viewCache[id] = v
        }

    /**
     * The fields are set before super.onCreate, so base-class code run from it can already read
     * them; reading a lateinit field before assignment throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val dependencyHolder = FilialMapper.diManager.appComponent
        servicesItemViewModel = ServiceItemList()
        router = dependencyHolder.routerProvider.get()
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        setupPagination(
            getViewModel().resultsLiveData.items,
            servicesItemViewModel,
            R.layout.layout_services_item
        )

        (parentFragment as ServicesFragment).apply {
            // Both flows are launched in this fragment's lifecycleScope, not the parent's, so
            // their collection ends with this tab.
            launchWhenStarted(
                LoadingStateFlow(showSearch, this@ServicesTabFragment),
                scope = this@ServicesTabFragment.lifecycleScope
            )
            launchWhenStarted(
                SearchQueryFlow(searchQuery, this@ServicesTabFragment),
                scope = this@ServicesTabFragment.lifecycleScope
            )
        }

    }

    override fun refreshData() {
        val viewModel = getViewModel() as SearchViewModel
        viewModel.apply {
            // In search mode a refresh reruns lastQuery; otherwise the next popular page loads
            // only while the paginated list reports that more can be loaded.
            if (searchPending) {
                search(lastQuery)
            } else if (resultsLiveData.canLoadMore()) {
                val params = resultsLiveData.params
                // The list is marked as loading before the request starts, and
                // PopularServicesCallback receives the view model to handle the response.
                resultsLiveData.isLoading = true
                repository.load(
                    viewModelScope,
                    params,
                    PopularServicesCallback(this)
                )
            }
        }
    }

    /**
     * Cached views belong to the destroyed view tree, so they are dropped to keep them from being
     * returned after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Opens the details screen by slug; a null item or a null slug leaves navigation untouched.
     */
    override fun showItem(item: ListItem?) {
        (item as ServiceItem?)?.slug?.let { slug ->
            router.navigateTo(MfcScreen.ServiceDetails(slug))
        }
    }

    companion object {
        /**
         * Child index of the view animator shown when search mode starts.
         */
        private const val DEFAULT_POSITION = 0
    }
}
