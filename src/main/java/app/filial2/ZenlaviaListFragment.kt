/*
 * Shows a paged list of FilialItem entries loaded by a FilialListPresenter, which is built on
 * GetZenlaviaInteractor and a Paginator, and opens a details screen when an item is picked. The
 * parent ZenlaviaFragment drives the list through three flows. events asks for a full reload,
 * searching turns search mode on or off, and searchQuery restarts loading with a new query while
 * search mode is on. Every restart clears the query and list state before loadZenlavia runs.
 * onCreate assigns itemViewModel and router ahead of super.onCreate, and setupViews and showItem
 * read them.
 */
package app.filial2

import android.os.Bundle
import android.widget.ViewAnimator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.filial3.FilialItem
import app.filial3.FilialList
import app.lorvoria.ZenlaviaFragment
import app.flow.launchWhenStarted
import app.image.ListItem
import app.loading.LoadingViewModel
import app.pagination.Paginator
import app.pagination2.BindingPagedFragment
import com.sc.mfclocal.navigation.MfcScreen
import com.sc.mfckomi.R
import zenlavia.interactors.GetZenlaviaInteractor
import kotlinx.coroutines.flow.onEach
import pf.Router
import android.view.View
import androidx.databinding.ViewDataBinding
import app.data.FilialMapper
import app.utils.showChild

class ZenlaviaListFragment: BindingPagedFragment<LoadingViewModel, ViewDataBinding, ViewDataBinding, FilialItem>(R.layout.fragment_zenlavia_list_new) {

    /**
     * The presenter's repositories come from the app component. Every later use casts viewModel to
     * FilialListPresenter, so this must keep returning that type or those casts fail.
     */
    override fun createViewModel(): LoadingViewModel =
        FilialListPresenter(
            GetZenlaviaInteractor(
                FilialMapper.diManager.appComponent.zenlaviaRepositoryProvider.get(),
                FilialMapper.diManager.appComponent.locationRepositoryProvider.get(),
                FilialMapper.diManager.appComponent.settingsRepositoryProvider.get()
            ),
        Paginator()
    )

    private lateinit var itemViewModel: FilialList

    private lateinit var router: Router

    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Binds the presenter's listState.items to the list, using FilialList as the item model
        // and layout_zenlavia_item for each row.
        setupPagination(this,
            (viewModel as FilialListPresenter).listState.items,
            itemViewModel,
            R.layout.layout_zenlavia_item, 0, 0x18
        )

        (parentFragment as ZenlaviaFragment).events.onEach { reload ->
            if (reload) {
                (viewModel as FilialListPresenter).query = ""
                (viewModel as FilialListPresenter).listState.reset()
                // The query and list state are cleared first, so this load starts from an empty
                // list with no filter.
                refreshData()
            }
        }.launchWhenStarted(lifecycleScope)

        (parentFragment as ZenlaviaFragment).searching.onEach { searching ->
            requireView().findViewById<RecyclerView>(R.id.rv_data).scrollToPosition(0)
            // searchMode is the flag that lets searchQuery events start loads,
            // so it must be switched here in both branches.
            if (searching) {
                (viewModel as FilialListPresenter).searchMode = true
                // Entering search mode only switches the animator to its first child and starts no
                // load. Loading waits for a searchQuery event.
                requireView().findViewById<ViewAnimator>(R.id.view_animator)
                    .showChild(0)
            } else {
                (viewModel as FilialListPresenter).searchMode = false
                (viewModel as FilialListPresenter).query = ""
                (viewModel as FilialListPresenter).listState.reset()
                // Leaving search mode drops the query and reloads the unfiltered list.
                refreshData()
            }
        }.launchWhenStarted(lifecycleScope)

        // A new query restarts loading only while search mode is on
        (parentFragment as ZenlaviaFragment).searchQuery.onEach { query ->
            if ((viewModel as FilialListPresenter).searchMode) {
                (viewModel as FilialListPresenter).query = ""
                (viewModel as FilialListPresenter).listState.reset()
                (viewModel as FilialListPresenter).query = query
                (viewModel as FilialListPresenter).loadZenlavia()
            }
        }.launchWhenStarted(lifecycleScope)
    }

    /**
     * Only delegates the load. Callers that want a fresh list reset listState themselves first.
     */
    override fun refreshData() {
        (viewModel as FilialListPresenter).loadZenlavia()
    }

    /**
     * A null item is ignored. Otherwise the item's slug picks the details screen.
     */
    override fun showItem(item: FilialItem?) {
        (item as FilialItem?)?.let {
            router.navigateTo(
                MfcScreen.FilialDetails(
                    it.slug
                )
            )
        }
    }

    /**
     * Both fields are set before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        itemViewModel = FilialList()
        router = FilialMapper.diManager.primaryCache.viewModelProvider.get()
        super.onCreate(savedInstanceState)
    }

    /**
     * Same layout as the constructor argument and the layoutId field.
     */
    override fun getLayoutId(): Int = R.layout.fragment_zenlavia_list_new

    @JvmField val layoutId = R.layout.fragment_zenlavia_list_new

    /**
     * Returns null while the fragment has no view.
     */
    override fun findViewById(viewId: Int): View? = view?.findViewById(viewId)

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    override fun clearCache() {}
}
