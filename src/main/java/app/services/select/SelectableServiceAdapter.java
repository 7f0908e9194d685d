/*
 * Single-selection state over a list of services that mirrors the current selection into each
 * item's own selected flag.
 */
package app.services.select;

import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class SelectableServiceAdapter extends SelectionState<ServiceResultNewEO> {

    public List<ServiceResultNewEO> items = new ArrayList<>();

    public SelectableServiceAdapter() {
        super(null);
    }

    /**
     * Example: with selectedPosition 2, select(5) clears item 2's flag, sets item 5's, then calls
     * super.select; -1 means nothing was selected before, and null entries are skipped.
     */
    @Override
    public void select(int position) {
        int i = this.selectedPosition;
        if (i > -1) {
            ServiceResultNewEO previous = this.items.get(i);
            if (previous != null) {
                previous.setSelected(false);
            }
        }
        ServiceResultNewEO selected = this.items.get(position);
        if (selected != null) {
            selected.setSelected(true);
        }
        super.select(position);
    }

    @Override
    public List<ServiceResultNewEO> getItems() {
        return this.items;
    }

    /**
     * Replaces the list reference without touching item flags or selectedPosition.
     */
    @Override
    public void setItems(ArrayList value) {
        this.items = value;
    }
}
