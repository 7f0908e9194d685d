/*
 * Keeps a list of IndicatorItem and, on each selection, moves the checked flag from the old
 * selected item to the new one before passing the position to SelectionState.
 */
package app.indicator;

import java.util.ArrayList;
import java.util.List;

import ui.binding2.SelectionState;

public final class IndicatorAdapter extends SelectionState<IndicatorItem> {
   public List<IndicatorItem> items = new ArrayList();

   public IndicatorAdapter() {
      super();
   }

   @Override
   public final void select(int position) {
      // This is read before super.select runs, and a value below zero means there is nothing to
      // uncheck. Unchecking comes before checking, so selecting the current position again leaves
      // that item checked.
      int selected = this.selectedPosition;
      if (selected > -1) {
         IndicatorItem previous = this.items.get(selected);
         if (previous != null) {
            previous.checked = false;
         }
      }

      IndicatorItem current = this.items.get(position);
      if (current != null) {
         current.checked = true;
      }

      super.select(position);
   }

   @Override
   public final List<IndicatorItem> getItems() {
      return this.items;
   }

   @Override
   public final void setItems(ArrayList items) {
      // Only the list reference is replaced; selectedPosition and the checked flags on the new
      // items stay as they are.
      this.items = items;
   }
}
