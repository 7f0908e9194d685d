/*
 * Registers a user through the registration source and returns the response unchanged. First it
 * starts service observation, sets the ticket flag when a session is logged in, and passes the new
 * ticket's uuid and registration date to the ticket source.
 */
package registration

import com.sc.mfclocal.model.entity.registration.RegistrationResponse
import com.sc.mfclocal.model.registration_rest.RegistrationRequestModel
import app.usecase.coroutine.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import datasource.RegistrationSource
import datasource.SessionSource
import datasource.TicketSource

class RegistrationInteractor(
    private val registrationRepo: RegistrationSource,
    private val ticketsRepo: TicketSource,
    private val userSettingsRepo: SessionSource
) : CoroutineUseCase<RegistrationResponse, RegistrationRequestModel>(Dispatchers.IO) {

    override suspend fun run(params: RegistrationRequestModel?): RegistrationResponse =
        registrationRepo.registerUser(params!!).also {
            registrationRepo.observeServices()
            if (userSettingsRepo.isLoggedIn()) ticketsRepo.observeFlag(true)
            ticketsRepo.observeDate(it.uuid, it.registrationDate)
        }

}
