/*
 * Loads tickets page by page through a request handler into a shared paginator, converting each
 * ticket entity into a TicketItem2. A session stream from the ticket source resets the paginator
 * and starts loading each time it emits true. The paginator's stopped flag is raised before each
 * request and lowered on success or error. A page is added even when the result is empty.
 */
package tickets

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dispatch.RepoRequestHandler
import app.loading.LoadingViewModel
import repository.TicketsRepository as Preferences
import app.ticket.TicketItem2
import callback.ResultCallback
import com.sc.mfclocal.model.entity.TicketItem
import datasource.TicketSource
import errors.ErrorResult
import kotlinx.coroutines.launch

class TicketsViewModel(

    private val settings: RepoRequestHandler,
    val preferences: Preferences,
    private val ticketsRepo: TicketSource,
    @JvmField val ticketsState: TicketPaginator

): LoadingViewModel() {

    init {
        // Runs for the view model's lifetime, and every true session, including a repeated one,
        // restarts paging from the start.
        viewModelScope.launch {
            ticketsRepo.getTicketApi()
                .collect { session ->
                    if (session) {
                        ticketsState.reset()
                        refreshTickets()
                    }
                }
        }
    }

    fun refreshTickets() {
        // A request is made only while the paginator reports more pages, and its page value tells
        // the handler which page to fetch.
        if (ticketsState.hasMore()) {
            ticketsState.stopped = true
            settings.execute(viewModelScope,
                ticketsState.page,
                object : ResultCallback<List<TicketItem>> {
                    override fun onSuccess(result: List<TicketItem>) {
                        Log.d("Logs", "tickets = $result")
                        if (result.isNotEmpty()) {
                            ticketsState.addPage(result.map {
                                // The two trailing constructor arguments are always false and 0
                                // for every converted item.
                                TicketItem2(
                                    it.uuid,
                                    it.serviceName,
                                    it.affiliateAddress,
                                    it.visitTime,
                                    it.fillTime,
                                    it.ticketNumber,
                                    it.phone,
                                    it.cpguId,
                                    it.email,
                                    it.status,
                                    it.caseCount,
                                    false,
                                    0
                                )
                            })
                        } else {
                            // An empty result is still passed to addPage, so the paginator
                            // receives it.
                            ticketsState.addPage(listOf())
                        }
                        ticketsState.stopped = false
                    }

                    override fun onError(error: ErrorResult) {
                        // On error no page is added; only the stopped flag is cleared, so
                        // refreshTickets can request again.
                        ticketsState.stopped = false
                    }
                })
        }
    }
}
