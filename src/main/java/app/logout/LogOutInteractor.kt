package app.logout

import datasource.SessionSource
import datasource.StreamSource
import datasource.TicketSource
import datasource.UserDataSource
import app.usecase.coroutine.CoroutineUseCase
import app.coroutines.eventloop.h0_2

class LogOutInteractor(
    private val esiaRepo: UserDataSource,
    private val notificationsRepo: StreamSource,
    private val ticketsRepo: TicketSource,
    private val userSettingsRepo: SessionSource
): CoroutineUseCase<Boolean,Boolean>(h0_2.b) {

    /**
     * The calls run in order; if one throws, the later ones are skipped and no result is returned.
     */
    override suspend fun run(params: Boolean): Boolean {
        esiaRepo.fetchUserStatus()
        userSettingsRepo.observeEnabled(params)
        ticketsRepo.observeTickets()
        notificationsRepo.observeStream()
        return true
    }

}
