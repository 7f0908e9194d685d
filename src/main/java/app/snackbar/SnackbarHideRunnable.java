/*
 * Runnable that calls d() on the bar when run, so that call can be posted or delayed through a
 * Handler.
 */
package app.snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarHideRunnable implements Runnable {
    public final BaseTransientBottomBar snackbar;

    public SnackbarHideRunnable(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        snackbar.d();
    }
}
