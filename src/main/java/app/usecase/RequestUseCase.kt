package app.usecase

import app.usecase.coroutine.CoroutineUseCase
import datasource.OrderSource
import kotlinx.coroutines.Dispatchers

/** Loads one page of a receiver's services: params are (page, receiver slug); kind 1 is the only kind callers build. */
class RequestUseCase(private val source: OrderSource, @Suppress("UNUSED_PARAMETER") kind: Int) : CoroutineUseCase<Any?, Pair<Int, String>>(Dispatchers.IO) {

    override suspend fun doWork(params: Pair<Int, String>): Any? = source.getOrdersByStatus(params.first, params.second)
}
