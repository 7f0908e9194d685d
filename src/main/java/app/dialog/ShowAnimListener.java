/*
 * Callback for the host's animated view. h() makes the view visible and, when its parent is a
 * View, passes that parent to x_2.h_2.c. e() restores full opacity, calls e(null) on the host's
 * fade animation, then clears that field.
 */
package app.dialog;

import android.view.View;

import o0.x_2;

public final class ShowAnimListener extends androidx.databinding.a_2 {
    public final WindowDelegate host;

    public ShowAnimListener(WindowDelegate host) {
        super();
        this.host = host;
    }

    @Override
    public final void e(View view) {
        host.animatedView.setAlpha(1.f);
        host.fadeAnimation.e(null);
        host.fadeAnimation = null;
    }

    @Override
    public final void h() {
        host.animatedView.setVisibility(View.VISIBLE);
        if (host.animatedView.getParent() instanceof View) {
            View p = (View) host.animatedView.getParent();
            x_2.h_2.c(p);
        }
    }
}
