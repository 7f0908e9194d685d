/*
 * Tracks the selected time slot both through the base class's selectedPosition and through each
 * slot's own selected flag.
 */
package app.timepicker;

import com.sc.mfclocal.model.entity.registration.TimeState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.binding2.SelectionState;

/** The time step's slots; the selected slot is marked on its TimeState. */
public final class TimeSlotAdapter extends SelectionState<TimeState> {
    /**
     * Formats times as hours and minutes in the locale that is the default when the class loads.
     */
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public List<TimeState> items = new ArrayList<>();

    @Override
    public void select(final int position) {
        // The old slot is unmarked only when its position lies within the current list: -1,
        // meaning no selection, and a position past the end of a shorter list are both skipped.
        if (selectedPosition > -1 && selectedPosition < items.size()) items.get(selectedPosition).setSelected(false);
        // Selecting -1 clears the selection without marking any slot.
        if (position > -1) items.get(position).setSelected(true);
        super.select(position);
    }

    @Override
    public void setItems(final ArrayList<TimeState> items) {
        // Replaces the list but leaves selectedPosition and the slots' flags as they were.
        this.items = items;
    }

    @Override
    public List<TimeState> getItems() {
        return items;
    }
}
