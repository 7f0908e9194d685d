package repository

import app.usecase.coroutine.CoroutineUseCase
import callback.ResultCallback
import datasource.TicketSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Deletes a queue ticket on the server; the result is true when the server accepted it. */
class TicketsRepository(
    private val localRepo: TicketSource,
    private val arkRepo: Any?
) : CoroutineUseCase<Boolean, String>(Dispatchers.IO) {

    override suspend fun doWork(params: String): Boolean = (localRepo.fetchTicket(params) as Any?) == true

    @Suppress("UNCHECKED_CAST")
    fun deleteTicket(coroutineScope: CoroutineScope, ticketId: String, callback: ResultCallback<*>) =
        execute(coroutineScope, ticketId, callback as ResultCallback<Boolean>)
}
