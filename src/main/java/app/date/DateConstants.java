/*
 * Exposes one shared DelegateHolder created when the interface is initialized.
 */
package app.date;

import app.dialog.DelegateHolder;

public interface DateConstants {

  DelegateHolder formatter = new DelegateHolder(11);
}
