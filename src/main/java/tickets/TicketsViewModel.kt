package tickets

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dispatch.RepoRequestHandler
import app.loading.LoadingViewModel
import app.preferences.Preferences
import app.ticket.TicketItem2
import callback.ResultCallback
import com.sc.mfclocal.model.entity.TicketItem
import datasource.TicketSource
import errors.ErrorResult
import kotlinx.coroutines.launch

class TicketsViewModel(

    private val settings: RepoRequestHandler,
    private val preferences: Preferences,
    private val ticketsRepo: TicketSource,
    private val ticketsState: TicketPaginator

): LoadingViewModel() {

    /**
     * Each true from ticketApi restarts pagination: the paginator is reset before the first page
     * is requested again. False values are ignored.
     */
    init {
        viewModelScope.launch {
            ticketsRepo.ticketApi()
                .collect { session ->
                    if (session) {
                        ticketsState.reset()
                        refreshTickets()
                    }
                }
        }
    }

    fun refreshTickets() {
        // No request is made once the paginator reports no more pages.
        if (ticketsState.hasMore()) {
            // Stopped is set before the request and cleared on both success and error, so a failed
            // call does not leave it set.
            ticketsState.stopped = true
            settings.execute(viewModelScope,
                ticketsState.page,
                object : ResultCallback<List<TicketItem>> {
                    override fun onSuccess(result: List<TicketItem>) {
                        Log.d("Logs", "tickets = $result")
                        if (result.isNotEmpty()) {
                            ticketsState.addPage(result.map {
                                // The last two positional arguments are the same fixed false and 0
                                // for every item.
                                TicketItem2(
                                    uuid = it.uuid,
                                    serviceName = it.serviceName,
                                    affiliateAddress = it.affiliateAddress,
                                    visitTime = it.visitTime,
                                    fillTime = it.fillTime,
                                    ticketNumber = it.ticketNumber,
                                    phone = it.phone,
                                    cpguId = it.cpguId,
                                    email = it.email,
                                    status = it.status,
                                    caseCount = it.caseCount,
                                    false,
                                    0
                                )
                            })
                        } else {
                            // An empty response is still handed to addPage rather than skipped.
                            ticketsState.addPage(listOf())
                        }
                        ticketsState.stopped = false
                    }

                    override fun onError(error: ErrorResult) {
                        ticketsState.stopped = false
                    }
                })
        }
    }
}
