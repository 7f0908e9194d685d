/*
 * Keeps ServiceItem entries in its own items field and passes null to the superclass; setItems
 * stores the given list itself, replacing the current one.
 */
package app.service.model;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class ServiceItemList extends SelectionState<ServiceItem> {

    @Override
    public List<ServiceItem> getItems() {
        return items;
    }

    @Override
    public void setItems(ArrayList result) {
        this.items = result;
    }

    public List<ServiceItem> items;

    public ServiceItemList() {
        super(null);
        items = new ArrayList<ServiceItem>();
    }

}
