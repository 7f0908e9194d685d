/*
 * Adds loading and deleting flags to the ticket paginator. Callers such as TicketDeleteCallback
 * write the mutable flows, and loadingData and deletingData are read-only views of them.
 */
package tickets;

import com.jalnenex.circular_reveal_dialog.g_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.pagination.Paginator;

import app.ticket.TicketItem2;

public final class TicketPaginator extends Paginator<TicketItem2> {
    public final MutableStateFlow<Boolean> loading;
    public final MutableStateFlow<Boolean> deleting;
    public final StateFlow<Boolean> loadingData;
    public final StateFlow<Boolean> deletingData;

    public TicketPaginator() {
        Boolean initial = Boolean.FALSE;
        loading = g_2.h(initial);
        deleting = g_2.h(initial);
        loadingData = FlowKt.asStateFlow(loading);
        deletingData = FlowKt.asStateFlow(deleting);
    }
}
