/*
 * Window insets listener that copies the system window bottom, left and right insets into the
 * bar's g, h and i fields and then calls g(); the top inset is not read.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import compat.InsetsListener;
import compat.WindowInsetsWrapper;

public final class SnackbarInsetsListener implements InsetsListener {
    public final BaseTransientBottomBar snackbar;

    public SnackbarInsetsListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        snackbar.g = insets.getSystemWindowInsetBottom();
        snackbar.h = insets.getSystemWindowInsetLeft();
        snackbar.i = insets.getSystemWindowInsetRight();
        // The three fields are set before this call, and the received insets object is returned as
        // it came in.
        snackbar.g();
        return insets;
    }
}
