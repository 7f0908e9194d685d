package datasource

import com.sc.mfclocal.model.entity.TicketItem
import kotlinx.coroutines.flow.StateFlow
import java.util.Date

interface TicketSource {
    /**
     * Uses its own TicketContinuation type rather than a generic Continuation.
     */
    suspend fun fetchTicket(id: String): TicketItem

    suspend fun getTicketApi(): StateFlow<Boolean>

    suspend fun observeDate(dateName: String, date: Date)

    suspend fun observeFlag(flag: Boolean)

    suspend fun observeTickets()

    /**
     * The ticket id is a boxed Integer here but a String in fetchTicket.
     */
    suspend fun fetchTicketItems(ticketId: Int?): List<TicketItem>
}
