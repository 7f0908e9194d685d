/*
 * Loads one news item by its slug on the IO dispatcher given to CoroutineUseCase. load hands the
 * scope, slug and callback to the inherited execute, and doWork fetches the item from the news
 * source.
 */
package repository

import app.usecase.coroutine.CoroutineUseCase
import callback.ResultCallback
import com.sc.mfclocal.model.entity.NewsItem
import datasource.NewsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Loads one news item by its slug. */
class WifiRepository(private val newsRepo: NewsSource) : CoroutineUseCase<NewsItem, String>(Dispatchers.IO) {
    override suspend fun doWork(params: String): NewsItem = newsRepo.fetchNewsItem(params)

    fun load(scope: CoroutineScope, slug: String, callback: ResultCallback<NewsItem>) = execute(scope, slug, callback)
}
