/*
 * Suspending ticket operations: a single-ticket fetch with a Boolean result, a StateFlow of
 * Boolean for the ticket API, TicketItem lists by id, and calls that complete with Unit.
 */
package datasource;

import com.sc.mfclocal.model.entity.TicketItem;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

public interface TicketSource {
    Object fetchTicket(String id, Continuation<? super Boolean> continuation);

    Object getTicketApi(Continuation<? super StateFlow<Boolean>> continuation);

    Object observeDate(String dateName, Date date, Continuation<? super kotlin.Unit> continuation);

    Object observeFlag(boolean flag, Continuation<? super kotlin.Unit> continuation);

    Object observeTickets(Continuation<? super kotlin.Unit> continuation);

    /**
     * ticketId is boxed, so callers can pass null.
     */
    Object fetchTicketItems(Integer ticketId, Continuation<? super List<TicketItem>> continuation);
}
