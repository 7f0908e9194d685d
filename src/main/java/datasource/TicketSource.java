package datasource;

import com.sc.mfclocal.model.entity.TicketItem;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface TicketSource {
    /**
     * Uses its own TicketContinuation type rather than a generic Continuation.
     */
    Object fetchTicket(String id, TicketContinuation continuation);

    oe.n_2 getTicketApi();

    td.h_2 observeDate(String dateName, Date date);

    td.h_2 observeFlag(boolean flag);

    td.h_2 observeTickets();

    /**
     * The ticket id is a boxed Integer here but a String in fetchTicket.
     */
    Object fetchTicketItems(Integer ticketId, Continuation<? super List<TicketItem>> continuation);
}
