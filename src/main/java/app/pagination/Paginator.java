/*
 * Gathers pages of list items into one list published through items, and ends that list with a
 * null footer while more pages remain. The page count comes from getTotalItems of the first item
 * of each page, at 15 items a page.
 */
package app.pagination;

import app.image.ListItem;
import com.jalnenex.circular_reveal_dialog.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlinx.coroutines.flow.MutableStateFlow;

public class Paginator<T extends ListItem> {
    public boolean stopped;
    public final MutableStateFlow items = g_2.h(null);
    public int page = 1;
    public double pageCount = 1.0;

    public final void reset() {
        page = 1;
        pageCount = 1.0;
        items.setValue(null);
    }

    public void addPage(List<? extends T> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        ArrayList result = new ArrayList<>();
        if (!list.isEmpty()) {
            // 15 items per page
            pageCount = Math.ceil(list.get(0).getTotalItems() * 1.0 / 15);
            List value = (List) items.getValue();
            if (value != null) {
                result.addAll(value);
            }
            if (!result.isEmpty()) {
                if (result.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // drop the null footer of the previous page
                result.remove(util.FlowUtils.lastIndex(result));
            }
            result.addAll(list);
            if (pageCount > page) {
                // null footer while more pages follow
                result.add(null);
            }
            page++;
        } else {
            // An empty page leaves page and pageCount alone and republishes a copy of the current
            // items, or an empty list if there are none.
            List value = (List) items.getValue();
            result.addAll(value == null ? new ArrayList() : value);
        }
        items.setValue(result);
    }

    public final boolean hasMore() {
        // Also false once stopped is set, and reset leaves stopped as it is.
        return page <= pageCount && !stopped;
    }
}
