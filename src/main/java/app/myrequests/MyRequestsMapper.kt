package app.myrequests

import app.pagination.Paginator
import kotlinx.coroutines.flow.MutableStateFlow
import requestitems.MyRequestItem

/** Gathers the loaded pages of my requests into one list; selection holds the id picked in the list. */
class MyRequestsMapper : Paginator<MyRequestItem>() {
    val selection = MutableStateFlow<Int?>(null)

    /** Lets the next refresh ask for the page that failed. */
    fun retry() {
        stopped = false
    }
}
