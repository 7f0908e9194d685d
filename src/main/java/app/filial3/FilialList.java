/*
 * Holds the branch items for SelectionState. setItems keeps the passed list itself as the backing
 * list, without copying it, so later changes to that list show through getItems.
 */
package app.filial3;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class FilialList extends SelectionState<FilialItem> {
    public List<FilialItem> items = new ArrayList();

    public FilialList() {
        super(null);
    }

    @Override
    public final List<FilialItem> getItems() {
        return this.items;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.items = arrayList;
    }
}
