package search

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Search state of a tabbed screen: the query and whether the search bar is shown. */
open class BaseSearchModel(@Suppress("UNUSED_PARAMETER") flags: Int) {
    @JvmField val query = MutableStateFlow("")
    @JvmField val searchQuery = query
    @JvmField val searchText: StateFlow<String> = query
    @JvmField val searchQueryFlow: StateFlow<String> = query
    @JvmField val searchShown = MutableStateFlow(false)
    @JvmField val searchVisible = searchShown
    @JvmField val searchFlag = searchShown
    @JvmField val active = searchShown
    @JvmField val expanded: StateFlow<Boolean> = searchShown
    @JvmField val searchVisibleFlow: StateFlow<Boolean> = searchShown
}
