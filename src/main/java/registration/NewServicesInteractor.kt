package registration

import callback.ResultCallback
import com.sc.mfclocal.model.registration_rest.results.NewServicesResult
import kotlinx.coroutines.CoroutineScope

/** The service step's use case: an office id gives that office's services, "" the services of the nearby offices. */
interface NewServicesInteractor {
    fun execute(scope: CoroutineScope, params: String, callback: ResultCallback<NewServicesResult>?)
}
