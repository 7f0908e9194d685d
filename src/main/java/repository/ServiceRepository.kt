package repository

import app.usecase.coroutine.CoroutineUseCase
import callback.ResultCallback
import datasource.OrderSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Loads one page of service receivers (kind 1, the only kind callers build). */
class ServiceRepository(private val source: OrderSource, @Suppress("UNUSED_PARAMETER") kind: Int) : CoroutineUseCase<Any?, Int>(Dispatchers.IO) {

    override suspend fun doWork(params: Int): Any? = source.getOrderHistory(params)

    fun loadPage(scope: CoroutineScope, page: Int, callback: ResultCallback<Any?>) = execute(scope, page, callback)
}
