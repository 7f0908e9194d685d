/*
 * Keeps the sign-up type list and mirrors the selected position onto each item's own selected flag
 * before the base class updates the positions and the selected-item flow.
 */
package ui.signup;

import com.sc.mfclocal.model.entity.registration.SignUpTypeItem;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class SignUpTypeSelectionState extends SelectionState<SignUpTypeItem> {

    /**
     * Starts empty; setItems replaces the reference with the caller's list.
     */
    public List<SignUpTypeItem> items = new ArrayList<>();

    @Override
    public void select(final int position) {
        // The old item is cleared first, so at most one item carries the flag; a position outside
        // the list makes items.get throw.
        if (selectedPosition > -1) {
            SignUpTypeItem prevSelectedItem = items.get(selectedPosition);
            if (prevSelectedItem != null) prevSelectedItem.setSelected(false);
        }
        if (position > -1) {
            SignUpTypeItem selectedItem = items.get(position);
            if (selectedItem != null) selectedItem.setSelected(true);
        }
        // Called last, so selectedPosition still holds the old index while the flags are being
        // changed above.
        super.select(position);
    }

    @Override
    public List<SignUpTypeItem> getItems() {
        return (this.items);
    }

    @Override
    public void setItems(final ArrayList<SignUpTypeItem> items) {
        this.items = items;
    }

}
