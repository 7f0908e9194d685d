/*
 * A coroutine use case that, on the IO dispatcher, calls four data sources in a fixed order and
 * reports true once all four calls return.
 */
package app.logout

import datasource.SessionSource
import datasource.StreamSource
import datasource.TicketSource
import datasource.UserDataSource
import app.usecase.coroutine.CoroutineUseCase
import kotlinx.coroutines.Dispatchers

class LogOutInteractor(
    private val esiaRepo: UserDataSource,
    private val notificationsRepo: StreamSource,
    private val ticketsRepo: TicketSource,
    private val userSettingsRepo: SessionSource
): CoroutineUseCase<Boolean,Boolean>(Dispatchers.IO) {

    override suspend fun doWork(params: Boolean): Boolean {
        esiaRepo.fetchUserStatus()
        // Only this call receives the Boolean parameter.
        userSettingsRepo.observeEnabled(params)
        ticketsRepo.observeTickets()
        notificationsRepo.observeStream()
        return true
    }

}
