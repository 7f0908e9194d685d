/*
 * Click listener for a snackbar's action button: it first runs the supplied handler with the
 * clicked view and then calls b(1) on the snackbar, so the handler always runs before that call.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.loadrefresh.ActionHandler;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener actionListener;

    public SnackbarActionClickListener(Snackbar snackbar, ActionHandler listener) {
        this.snackbar = snackbar;
        actionListener = listener;
    }

    @Override
    public final void onClick(View view) {
        actionListener.onClick(view);
        snackbar.b(1);
    }
}
