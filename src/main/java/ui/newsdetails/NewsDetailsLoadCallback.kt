/*
 * Writes the outcome of a news load into the view model's state holder.
 */
package ui.newsdetails

import callback.ResultCallback
import com.sc.mfclocal.model.entity.NewsItem
import errors.ErrorResult

/**
 * Another name for the same callback class.
 */
typealias NewsDetailsCallback = NewsDetailsLoadCallback

/** Shows the loaded news, or the retry button on error. */
class NewsDetailsLoadCallback(private val vm: NewsDetailsViewModel) : ResultCallback<NewsItem> {
    override fun onSuccess(obj: NewsItem) {
        // The item is set before the status, so the news child is shown with its data already in
        // place.
        vm.viewState.data.value = obj
        vm.viewState.status.value = 0
    }

    override fun onError(errorResult: ErrorResult) {
        // Data from an earlier load stays; only the shown child changes.
        vm.viewState.status.value = 1
    }
}
