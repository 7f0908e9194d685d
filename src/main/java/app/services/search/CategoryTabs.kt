/*
 * Builds the services pager's tabs, each a paged list of service rows whose source and tap target
 * depend on one kind number. The fragment creates a view model with its kind and with the slug of
 * the ServiceItem stored in its arguments under itemKey, or an empty slug when there is no key. It
 * binds the view model's paginator items to the list and asks for the next page on each refresh.
 * The view model marks the paginator stopped while a page is in flight and clears the mark once
 * the request has finished. A failed request is only printed and adds no rows.
 */
package app.services.search

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.data.FilialMapper
import app.image.ListItem
import app.loading.LoadingViewModel
import app.pagination.Paginator
import app.pagination2.PaginatedListFragment
import app.service.model.ServiceItem
import app.service.model.ServiceItemList
import com.sc.mfckomi.R
import com.sc.mfclocal.model.entity.Service
import com.sc.mfclocal.navigation.MfcScreen
import datasource.OrderSource
import kotlinx.coroutines.launch

/** Loads one page of a services tab's list and turns it into rows. */
class CategoryTabViewModel(
    private val source: OrderSource,
    private val kind: Int,
    private val slug: String = ""
) : LoadingViewModel() {
    /**
     * Shared with the fragment: setupPagination shows this paginator's items, and loadMore appends
     * each fetched page to it.
     */
    val paginator = Paginator<ServiceItem>()

    fun loadMore() {
        // When the paginator reports no more pages, nothing is requested.
        if (!paginator.hasMore()) return
        // Set before the coroutine starts, and cleared after the page is added or the request
        // throws.
        paginator.stopped = true
        // Read now, outside the coroutine, so the request uses the page number current at the time
        // of the call.
        val page = paginator.page
        viewModelScope.launch {
            try {
                // addPage runs only when rows returns; an exception skips it, so a failed page
                // adds nothing.
                paginator.addPage(rows(page))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs after both a success and a caught exception, so loading can resume either way.
            paginator.stopped = false
        }
    }

    /**
     * Picks the source call by kind. Departments and situations become ServiceItems carrying this
     * view model's slug and their own total; the other kinds go through
     * FilialMapper.toServiceItem. Any kind other than 0, 1, 3 and 4 uses the else branch; for
     * example KIND_ELECTRONIC (2) reads getOrderCount(page).
     */
    private suspend fun rows(page: Int): List<ServiceItem> = when (kind) {
        // Each element is cast, so an element of another type throws ClassCastException, which
        // loadMore catches.
        KIND_DEPARTMENTS -> (source.getOrderDetails(page) as List<*>).map {
            (it as Service.Department).run { ServiceItem(name, false, slug, total) }
        }
        KIND_SITUATIONS -> (source.getOrderItems(page) as List<*>).map {
            (it as Service.LifeSituation).run { ServiceItem(name, false, slug, total) }
        }
        // Kinds 3 and 4 pass the slug to the source along with the page.
        KIND_DEPARTMENT_SERVICES -> (source.getOrdersByFilter(page, slug) as List<*>).map { FilialMapper.toServiceItem(it as Service) }
        KIND_SITUATION_SERVICES -> (source.getOrdersByQuery(page, slug) as List<*>).map { FilialMapper.toServiceItem(it as Service) }
        else -> (source.getOrderCount(page) as List<*>).map { FilialMapper.toServiceItem(it as Service) }
    }

    /**
     * Read both by rows and by the fragment's showItem, so a kind picks the data source and the
     * tap target together.
     */
    companion object {
        const val KIND_DEPARTMENTS = 0
        const val KIND_SITUATIONS = 1
        const val KIND_ELECTRONIC = 2
        const val KIND_DEPARTMENT_SERVICES = 3
        const val KIND_SITUATION_SERVICES = 4
    }
}

/**
 * A services pager tab: one paged list; a tap opens the chosen row's services. With itemKey, the
 * services of the department or situation passed under that argument, titled by it.
 */
abstract class CategoryTabFragment(private val kind: Int, private val itemKey: String? = null) :
    PaginatedListFragment<CategoryTabViewModel, ViewDataBinding, ListItem>(R.layout.fragment_services_tab) {

    /**
     * The row list handed to setupPagination together with the paginator's items.
     */
    private val rows = ServiceItemList()

    override fun getLayoutId(): Int = R.layout.fragment_services_tab

    /**
     * Read again from the arguments on each access. It is null when itemKey is null, and
     * requireArguments throws when a key is set but the fragment has no arguments.
     */
    private val item get() = itemKey?.let { requireArguments().getSerializable(it) as ServiceItem }

    /**
     * Without an item the slug is empty.
     */
    override fun createViewModel() =
        CategoryTabViewModel(FilialMapper.diManager.appComponent.nfcProvider.get(), kind, item?.slug.orEmpty())

    override fun setupViews() {
        super.setupViews()
        // Only a fragment with an item gets the item's title and the included toolbar made
        // visible; otherwise the toolbar is left as the layout has it.
        item?.let {
            requireView().findViewById<Toolbar>(R.id.toolbar).title = it.title
            requireView().findViewById<View>(R.id.inc_toolbar).visibility = View.VISIBLE
        }
        // Runs after super.setupViews.
        setupPagination(viewModel.paginator.items, rows, R.layout.layout_services_item)
    }

    /**
     * Each refresh asks the view model for the next page.
     */
    override fun refreshData() = viewModel.loadMore()

    override fun showItem(item: ListItem?) {
        // A null item returns without navigating; a non-null item that is not a ServiceItem throws
        // on the cast.
        val row = item as ServiceItem? ?: return
        FilialMapper.diManager.navigation.routerProvider.get().navigateTo(
            when (kind) {
                // A department row opens that department's services and a situation row opens that
                // situation's; any other kind opens the details of the row's slug.
                CategoryTabViewModel.KIND_DEPARTMENTS -> MfcScreen.DepartmentServices(row)
                CategoryTabViewModel.KIND_SITUATIONS -> MfcScreen.SituationServices(row)
                else -> MfcScreen.ServiceDetails(row.slug)
            }
        )
    }

    override fun findViewById(viewId: Int): View? = view?.findViewById(viewId)

    /**
     * Nothing is cached here to drop.
     */
    override fun clearCache() {}
}

/**
 * The position is ignored; the tabs differ only by the kind they pass.
 */
class SecondServicesTabFragment(@Suppress("UNUSED_PARAMETER") position: Int = 0) :
    CategoryTabFragment(CategoryTabViewModel.KIND_DEPARTMENTS)

class ThirdServicesTabFragment(@Suppress("UNUSED_PARAMETER") position: Int = 0) :
    CategoryTabFragment(CategoryTabViewModel.KIND_SITUATIONS)

class FourthServicesTabFragment(@Suppress("UNUSED_PARAMETER") position: Int = 0) :
    CategoryTabFragment(CategoryTabViewModel.KIND_ELECTRONIC)
