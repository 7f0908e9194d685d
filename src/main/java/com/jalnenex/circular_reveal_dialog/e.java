package com.jalnenex.circular_reveal_dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.fragment.app.Fragment;

/** Shows a dialog with a circular reveal from a point on the screen; its OK button runs the listener. */
public final class e {
    /** x and y are screen coordinates; -1 reveals from the dialog's centre. */
    public static d_2 a(Fragment fragment, final Dialog dialog, final g_2 okListener, final int x, final int y, final long duration) {
        dialog.setOnShowListener(shown -> {
            View ok = dialog.findViewById(android.R.id.button1);
            if (ok != null) {
                ok.setOnClickListener(v -> {
                    okListener.d();
                    dialog.dismiss();
                });
            }
            View root = dialog.getWindow().getDecorView();
            if (!root.isAttachedToWindow()) {
                return;
            }
            int[] origin = new int[2];
            root.getLocationOnScreen(origin);
            int cx = x < 0 ? root.getWidth() / 2 : x - origin[0];
            int cy = y < 0 ? root.getHeight() / 2 : y - origin[1];
            Animator reveal = ViewAnimationUtils.createCircularReveal(root, cx, cy, 0f, (float) Math.hypot(root.getWidth(), root.getHeight()));
            reveal.setDuration(duration);
            reveal.start();
        });
        return new d_2(fragment, dialog);
    }
}
