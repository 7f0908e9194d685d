/*
 * Implements NewsSource as a pass-through to ApiHelper: article and news-item lookups forward
 * their id, page loads forward the page number, each goes with the caller's continuation, and the
 * helper's return value comes back as is.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import com.sc.mfclocal.model.entity.Article;
import com.sc.mfclocal.model.entity.NewsItem;

import app.api.ApiHelper;
import datasource.NewsSource;

import java.io.Serializable;

public final class NewsRepoImpl implements NewsSource {
   public final ApiHelper api;

   public NewsRepoImpl(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Object fetchArticle(String id, Continuation<? super Article> continuation) {
      return this.api.getArticle(id, continuation);
   }

   @Override
   public final Object fetchNewsItem(String id, Continuation<? super NewsItem> continuation) {
      return this.api.getNewsDetails(id, continuation);
   }

   @Override
   public final Object fetchNewsPage(int page, Continuation continuation) {
      // page reaches getNews with no range check, so zero or negative values are forwarded too.
      return this.api.getNews(page, continuation);
   }
}
