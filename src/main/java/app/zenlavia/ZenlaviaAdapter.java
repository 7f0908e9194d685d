/*
 * Keeps a list of ZenlaviaResult items and one selected position, and copies that selection into
 * each item's selected flag.
 */
package app.zenlavia;

import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class ZenlaviaAdapter extends SelectionState<ZenlaviaResult> {
    public List<ZenlaviaResult> zenlavia = new ArrayList();

    public ZenlaviaAdapter() {
        super();
    }

    @Override
    public final List<ZenlaviaResult> getItems() {
        return zenlavia;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        zenlavia = arrayList;
    }

    @Override
    public final void select(int i) {
        // A negative selectedPosition means nothing is selected yet; otherwise the previous item
        // loses its flag before the new one gains it, and null items are skipped.
        if (selectedPosition > -1) {
            ZenlaviaResult filial = (ZenlaviaResult) zenlavia.get(selectedPosition);
            if (filial != null) {
                filial.setSelected(false);
            }
        }
        // An out-of-range i throws from get before super.select runs, leaving the old item already
        // unflagged.
        ZenlaviaResult filial2 = (ZenlaviaResult) zenlavia.get(i);
        if (filial2 != null) {
            filial2.setSelected(true);
        }
        super.select(i);
    }
}
