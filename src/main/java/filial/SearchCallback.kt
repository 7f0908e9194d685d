/*
 * Ends SearchViewModel's loading on either outcome of an office-list request, and only success
 * publishes the list.
 */
package filial

import callback.ResultCallback
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult
import errors.ErrorResult

class SearchCallback(private val viewModel: SearchViewModel) : ResultCallback<List<ZenlaviaResult>> {
    override fun onError(errorResult: ErrorResult) {
        viewModel.loading = false
    }

    override fun onSuccess(obj: List<ZenlaviaResult>) {
        viewModel.loading = false
        // state.dates is the list that FilialSearch reads as zenlaviaValue.
        viewModel.state.dates.value = obj
    }
}
