/*
 * Shows a paginated list of tickets and turns item events from a TicketListViewModel into
 * navigation, a delete confirmation and a calendar action. onCreate builds the item view model and
 * router, and setupViews then starts collectors on the view lifecycle scope. A confirmed deletion
 * sets loading to true and calls preferences.deleteTicket with a TicketDeleteCallback. The loading
 * and deleting flows then drive the progress dialog and an error toast. Views found by id are
 * cached until the view is destroyed.
 */
package tickets

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sc.mfckomi.R
import com.sc.mfclocal.navigation.MfcScreen
import app.data.FilialMapper
import app.dispatch.RepoRequestHandler
import app.flow.launchWhenStarted
import app.image.ListItem
import kotlinx.coroutines.flow.map
import app.pagination2.PaginatedListFragment
import app.registration.RegistrationInput
import repository.TicketsRepository
import pf.Router
import app.ticket.TicketItem2 as TicketItem
import app.ticket.TicketListViewModel
import lifecycle.LifecycleScopes
import util.FlowUtils

class TicketsFragment @JvmOverloads constructor(
    @Suppress("UNUSED_PARAMETER") position: Int = DEFAULT_FLAG
) : PaginatedListFragment<TicketsViewModel, androidx.databinding.ViewDataBinding, ListItem>(R.layout.fragment_tickets_new) {
    /**
     * Maps view ids to views already looked up. findViewById fills it and clearCache empties it,
     * so views from a destroyed layout are not handed back.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private val layoutId = R.layout.fragment_tickets_new
    private lateinit var ticketsItemViewModel: TicketListViewModel
    private val deletingProgress by lazy { LifecycleScopes.createProgressDialog(R.string.ticket_deleting, this) }
    /**
     * Holds a builder rather than a dialog. Each delete event sets a new positive button and
     * creates a fresh dialog, so the listener captures that event's ticket id.
     */
    private val deleteTicketDialog by lazy {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.dialog_delete_ticket_title)
            setMessage(R.string.dialog_delete_ticket_message)
            setNegativeButton(android.R.string.cancel, null)
        }
    }
    private lateinit var router: Router

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Reads ticketsItemViewModel and router, which are lateinit and must already be assigned in
     * onCreate.
     */
    override fun setupViews() {
        // The view's own scope, so that the collectors end with the view they were started for.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        super.setupViews()
        (findViewById(R.id.swipe_refresh) as SwipeRefreshLayout).isEnabled = true
        val ticketsViewModel = viewModel as TicketsViewModel
        with(ticketsViewModel.ticketsState) {
            setupPagination(items, ticketsItemViewModel, R.layout.layout_ticket_item)
            loading.map {
                FilialMapper.showDialog(deletingProgress, it, requireContext())
            }.launchWhenStarted(lifecycleScope)
            // A true value shows the error toast; a false value does nothing.
            deleting.map {
                if (it) Toast.makeText(requireContext(), R.string.ticket_deleting_error, Toast.LENGTH_SHORT).show()
            }.launchWhenStarted(lifecycleScope)
        }
        // When take() yields a ticket, opens registration in edit mode for that ticket's uuid.
        ticketsItemViewModel.startDateState.map {
            it?.take()?.let { ticket ->
                router.navigateTo(
                    MfcScreen.Registration(
                        RegistrationInput.EditInput(ticket.uuid)
                    )
                )
            }
        }.launchWhenStarted(lifecycleScope)
        // When take() yields a ticket id, asks for confirmation before deleting it.
        ticketsItemViewModel.endDateState.map {
            it?.take()?.let { ticketId ->
                // Confirming the dialog deletes the ticket
                deleteTicketDialog.setPositiveButton(R.string.ticket_delete) { _, _ ->
                    val viewModel = viewModel as TicketsViewModel
                    // Loading is set before the request so the progress dialog shows while the
                    // deletion runs. The deletion runs in the view model scope, so it is not
                    // cancelled with the view.
                    viewModel.ticketsState.loading.value = true
                    viewModel.preferences.deleteTicket(
                        viewModel.viewModelScope,
                        ticketId,
                        TicketDeleteCallback(ticketId, viewModel)
                    )
                }
                deleteTicketDialog.create().show()
            }
        }.launchWhenStarted(lifecycleScope)
        // A non-null event from take() is passed to addToCalendar.
        ticketsItemViewModel.statusState.map {
            it?.take()?.let { event ->
                addToCalendar(requireContext(), event, R.string.registration_add_to_calendar)
            }
        }.launchWhenStarted(lifecycleScope)
    }

    override fun createViewModel(): TicketsViewModel {
        // localRepo from tertiaryCache goes to the request handler, the repository and the view
        // model, so all three use the same instance.
        return with(FilialMapper.diManager.tertiaryCache) {
            TicketsViewModel(RepoRequestHandler(localRepo), TicketsRepository(localRepo, arkRepo), localRepo, TicketPaginator())
        }
    }

    override fun findViewById(id: Int): View? {
        // A miss looks in the current view and caches only non-null results. With no view, this
        // returns null.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun onRetry() {
        with(viewModel as TicketsViewModel) {
            // Resets the tickets state before asking for fresh tickets.
            ticketsState.reset()
            refreshTickets()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both lateinit fields are set here, before setupViews can read them.
        val parent = FilialMapper.diManager.primaryCache
        ticketsItemViewModel = TicketListViewModel(parent.appComponent.appContext)
        router = parent.viewModelProvider.get()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Passes false for the progress dialog before the view goes away. The cache is cleared
        // only after super.onDestroyView.
        FilialMapper.showDialog(deletingProgress, false, requireContext())
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getLayoutId() = layoutId

    override fun refreshData() {
        (viewModel as TicketsViewModel).refreshTickets()
    }

    override fun showItem(item: ListItem) {
        val ticket = item as TicketItem
    }
}
