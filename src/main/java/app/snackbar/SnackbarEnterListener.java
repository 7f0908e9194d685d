/*
 * Animator listener for a bar's entrance. When the animation starts, it fades the content layout's
 * s view, and t too while it is visible, from alpha 0 to 1. When the animation ends, it calls e()
 * on the bar.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarEnterListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarEnterListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        snackbar.e();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The cast throws ClassCastException if the bar's d is not a SnackbarContentLayout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        contentLayout.s.setAlpha(0.0F);
        contentLayout.s.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
        // Visibility 0 is View.VISIBLE, so a hidden t is left alone; each fade finishes 250 ms (70
        // delay + 180 duration) after the start callback.
        if (contentLayout.t.getVisibility() == 0) {
            contentLayout.t.setAlpha(0.0F);
            contentLayout.t.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
        }
    }
}
