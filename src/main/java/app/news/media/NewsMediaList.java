/*
 * Holds the news media items for a selection state, starting from an empty list. setItems swaps in
 * the given list itself rather than copying it.
 */
package app.news.media;

import com.sc.mfclocal.model.entity.NewsItem;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class NewsMediaList extends SelectionState<NewsItem.Media> {
  public List<NewsItem.Media> media = new ArrayList<>();

  public NewsMediaList() {
    super();
  }

  @Override
  public final List<NewsItem.Media> getItems() {
    return this.media;
  }

  @Override
  public final void setItems(ArrayList items) {
    this.media = items;
  }
}
