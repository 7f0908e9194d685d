package domain

import app.usecase.coroutine.CoroutineUseCase
import com.sc.mfclocal.model.entity.Service
import datasource.OrderSource
import kotlinx.coroutines.Dispatchers

/** Services whose name matches the query, one page at a time: params are (page, query). */
open class SearchUseCase(private val source: OrderSource) :
    CoroutineUseCase<List<Service>, Pair<Int, String>>(Dispatchers.IO) {

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(params: Pair<Int, String>?): List<Service> {
        val (page, query) = params!!
        return source.getOrdersByStatus(page, query) as List<Service>
    }
}
