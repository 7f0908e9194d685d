package filial

import app.usecase.coroutine.CoroutineUseCase
import com.sc.mfclocal.model.entity.registration.TimeState
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import kotlinx.coroutines.Dispatchers

/** The offices whose id is among the chosen time's offices; all of them when the time names none. */
class FilialsForTimeUseCase :
    CoroutineUseCase<List<ZenlaviaResult>, Pair<TimeState?, List<ZenlaviaResult>>>(Dispatchers.Default) {

    override suspend fun run(params: Pair<TimeState?, List<ZenlaviaResult>>?): List<ZenlaviaResult> {
        val ids = params?.first?.filialIds.orEmpty()
        val all = params?.second.orEmpty()
        return if (ids.isEmpty()) all else all.filter { (it.eo_id?.toInt() ?: it._id) in ids }
    }
}
