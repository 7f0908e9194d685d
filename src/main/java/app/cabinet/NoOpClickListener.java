/*
 * Dialog button listener that takes no action; its only statement reads a constant and discards
 * it.
 */
package app.cabinet;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

  @Override // android.content.DialogInterface.OnClickListener
  public void onClick(DialogInterface dialogInterface, int i) {
    int i2 = CabinetFragment.DEFAULT_INDEX;
  }
}
