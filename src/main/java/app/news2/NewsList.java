/*
 * Holds news items for SelectionState and carries a shared date formatter. setItems keeps the
 * passed list itself, without copying it.
 */
package app.news2;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class NewsList extends SelectionState<NewsItem2> {
    @SuppressLint({"SimpleDateFormat"})
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    public List<NewsItem2> items = new ArrayList();

    public NewsList() {
        super();
    }

    @Override
    public final List<NewsItem2> getItems() {
        return this.items;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.items = arrayList;
    }
}
