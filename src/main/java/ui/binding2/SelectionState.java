package ui.binding2;

import com.jalnenex.circular_reveal_dialog.g_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class SelectionState<T> {

    public final MutableStateFlow<T> selectedItem = g_2.h(null);

    public abstract void setItems(ArrayList<T> items);

    public abstract List<T> getItems();

    public int selectedPosition = -1;
    public int previousPosition = -1;

    public SelectionState() {
    }

    /** The release build's constructor with Kotlin's default-arguments marker (always null). */
    public SelectionState(Object defaultsMarker) {
    }

    /**
     * previousPosition moves only when something was selected before. A negative position clears
     * selectedItem but keeps selectedPosition.
     */
    public void select(final int position){
        if(selectedPosition != -1) previousPosition = selectedPosition;
        if(position > -1) selectedPosition = position;
        selectedItem.setValue(position > -1 ? getItems().get(position) : null);
    }

    /** Row click from a data-bound item: selects that position (no position, no change). */
    public void onItemClick(Integer position) {
        if (position != null) select(position);
    }
}
