/*
 * Selection state for request rows; every selection also toggles the selected row's expanded flag.
 */
package requestitems;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class RequestItemsAdapter extends SelectionState<MyRequestItem> {
    public List<MyRequestItem> items = new ArrayList<>();

    public RequestItemsAdapter() {
        super();
    }

    @Override
    public final void select(int newPos) {
        super.select(newPos);
        // -1 means no selection, and a position at or past items.size() throws
        // IndexOutOfBoundsException. Selecting the same row twice expands it and then collapses
        // it.
        if (newPos > -1) {
            MyRequestItem item = this.items.get(newPos);
            if (item != null) {
                item.isExpanded ^= true;
            }
        }
    }

    @Override
    public final List<MyRequestItem> getItems() {
        return this.items;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        // Keeps the caller's list itself rather than a copy.
        this.items = arrayList;
    }
}
