/*
 * Animator listener for a bar's exit. When the animation starts, it fades the content layout's s
 * view, and t too while visible, from alpha 1 to 0 over 180 ms. When it ends, it calls d() on the
 * bar.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarExitListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarExitListener(BaseTransientBottomBar snackbar, int flags) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        // Alpha is reset to 1 first so the fade starts fully opaque even if an earlier fade left
        // it partway; with no start delay it is done 180 ms after the start callback.
        contentLayout.s.setAlpha(1.0F);
        contentLayout.s.animate().alpha(0.0F).setDuration(180L).setStartDelay(0).start();
        if (contentLayout.t.getVisibility() == 0) {
            contentLayout.t.setAlpha(1.0F);
            contentLayout.t.animate().alpha(0.0F).setDuration(180L).setStartDelay(0).start();
        }
    }
}
