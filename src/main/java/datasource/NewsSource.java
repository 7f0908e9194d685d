/*
 * Suspending reads of news articles, single news items and pages of news.
 */
package datasource;

import com.sc.mfclocal.model.entity.Article;
import com.sc.mfclocal.model.entity.NewsItem;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface NewsSource {
    Object fetchArticle(
        String id,
        Continuation<? super Article> continuation
    );

    Object fetchNewsItem(
        String id,
        Continuation<? super NewsItem> continuation
    );

    /**
     * The raw Continuation leaves the page result type open, unlike the typed article and item
     * calls.
     */
    Object fetchNewsPage(int page, Continuation continuation);
}
