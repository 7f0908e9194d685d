package ui.newsdetails

import com.sc.mfclocal.model.entity.NewsItem
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the news details screen: status is the animator child (0 the news, 1 the retry button, 2 loading). */
class NewsDetailsMapper {
    val mutableStatus = MutableStateFlow(2)
    val status get() = mutableStatus
    val data = MutableStateFlow<NewsItem?>(null)
}
