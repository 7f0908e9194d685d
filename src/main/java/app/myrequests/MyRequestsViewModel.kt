/*
 * Fetches the next page of the user's requests and appends it to the shared paginator. The
 * paginator's stopped flag is set while a request runs and is cleared only on success, before the
 * page is added.
 */
package app.myrequests

import androidx.lifecycle.viewModelScope
import app.loading.LoadingViewModel
import callback.ResultCallback
import errors.ErrorResult
import requestitems.MyRequestItem
import requests.interactors.GetRequestsInteractor

/** Loads my requests page by page into pagination. */
class MyRequestsViewModel(
    private val interactor: GetRequestsInteractor,
    val pagination: MyRequestsMapper
) : LoadingViewModel() {

    fun refresh() {
        if (!pagination.hasMore()) return
        pagination.stopped = true
        interactor.execute(viewModelScope, pagination.page, object : ResultCallback<List<MyRequestItem>> {
            override fun onSuccess(obj: List<MyRequestItem>) {
                pagination.stopped = false
                pagination.addPage(obj)
            }

            // On failure stopped stays set; MyRequestsMapper.retry() clears it so that a later
            // refresh can request again.
            override fun onError(errorResult: ErrorResult) {}
        })
    }
}
