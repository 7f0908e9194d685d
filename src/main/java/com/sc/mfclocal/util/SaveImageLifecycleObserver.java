/*
 * Fragment lifecycle observer that freezes the view's look across a pause: onPause sets a bitmap
 * snapshot as background, onResume restores the saved background.
 */
package com.sc.mfclocal.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class SaveImageLifecycleObserver implements LifecycleObserver {
    public Drawable originalBackground;
    public boolean hasSnapshot;

    // While paused, the fragment's view shows a snapshot of itself as its background
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // The owner must be a Fragment; any other owner fails this cast.
        View view = ((Fragment) lifecycleOwner).getView();
        if (view == null) {
            return;
        }
        // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out is
        // skipped and keeps its background.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.draw(canvas);
        // The view is drawn before the swap, so the snapshot includes the original background,
        // which is kept for onResume.
        originalBackground = view.getBackground();
        hasSnapshot = true;
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        view.setBackground((Drawable) drawable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // hasSnapshot is never cleared, so later resumes reapply the background saved at the
        // latest successful pause.
        if (hasSnapshot) {
            View view = ((Fragment) lifecycleOwner).getView();
            if (view != null) {
                view.setBackground(originalBackground);
            }
        }
    }
}
