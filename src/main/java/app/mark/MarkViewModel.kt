package app.mark

import app.loading.LoadingViewModel
import app.pagination.Paginator
import callback.ResultCallback
import datasource.IndexedSource
import errors.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import requestitems.MyRequestItem
import requests.interactors.GetRequestsInteractor

/** The requests a user can rate, loaded page by page. */
class MarkViewModel(interactor: GetRequestsInteractor) : LoadingViewModel() {
    val state = MarkState()
    val paginator = MarkPaginator(interactor, state)
}

class MarkState : Paginator<MyRequestItem>() {
    /** True once requests are listed: the info texts then say how to rate one. */
    val info = MutableStateFlow(false)
    val nextPage: Int get() = page
}

/** Loads a page unless every page is in or a load is running. */
class MarkPaginator(private val interactor: GetRequestsInteractor, private val state: MarkState) {
    fun load(scope: CoroutineScope, page: Int, callback: ResultCallback<List<MyRequestItem>>) {
        if (!state.hasMore()) return
        state.stopped = true
        interactor.execute(scope, page, callback)
    }
}

class MarkPageCallback(private val viewModel: MarkViewModel) : ResultCallback<List<MyRequestItem>> {
    override fun onSuccess(obj: List<MyRequestItem>) = with(viewModel.state) {
        stopped = false
        addPage(obj)
        info.value = !(items.value as List<*>?).isNullOrEmpty()
    }

    override fun onError(errorResult: ErrorResult) {
        viewModel.state.stopped = false
    }
}

/** The app component's part for the quality mark screen: its list is the questionnaire API's requests to rate. */
class QualityComponent(private val appComponent: app.data.AppComponent) {
    fun markViewModel() = MarkViewModel(GetRequestsInteractor(object : IndexedSource {
        override suspend fun fetchIndexed(index: Int) = appComponent.gpsProvider.get().fetchFormPage(index)
    }))
}
