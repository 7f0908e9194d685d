/*
 * Fetches indexed request states on Dispatchers.Default and wraps each state in a one-item
 * RequestStatusesList, then in a MyRequestItem.
 */
package requests.interactors

import app.usecase.coroutine.CoroutineUseCase
import com.sc.mfclocal.model.entity.RequestStatusesList
import datasource.IndexedSource
import kotlinx.coroutines.Dispatchers
import requestitems.MyRequestItem

class GetRequestsInteractor(
    private val requestsRepo: IndexedSource
) : CoroutineUseCase<List<MyRequestItem>, Int?>(Dispatchers.Default) {

    override suspend fun doWork(data: Int?): List<MyRequestItem> {
        // The index must be non-null, because a null argument throws NullPointerException here.
        return requestsRepo.fetchIndexed(data!!)
            .map { state -> RequestStatusesList(listOf(state)) }
            .map(::MyRequestItem)
    }
}
