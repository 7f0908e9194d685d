/*
 * Turns off state saving for the given auto-complete view; the object keeps no state.
 */
package app.ui2;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public final class AutoCompleteSaveDisabler {

  public AutoCompleteSaveDisabler(final AppCompatAutoCompleteTextView view) {
    view.setSaveEnabled(false);
  }
}
