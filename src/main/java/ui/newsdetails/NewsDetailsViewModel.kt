/*
 * Loads the news item for slug in viewModelScope, passing the result into viewState through
 * NewsDetailsLoadCallback.
 */
package ui.newsdetails

import androidx.lifecycle.viewModelScope
import app.loading.LoadingViewModel
import repository.WifiRepository

class NewsDetailsViewModel(
    val slug: String,
    val newsLoader: WifiRepository,
    val viewState: NewsDetailsMapper
) : LoadingViewModel() {
    val useCase get() = newsLoader
    val input get() = slug

    fun retryLoad() {
        // Shows the loading child (2) before the request starts; the callback then moves it to 0
        // or 1.
        viewState.status.value = 2
        newsLoader.load(viewModelScope, slug, NewsDetailsLoadCallback(this))
    }
}
