/*
 * Theme listener that debounces applying the theme on the given handler, so a burst of changes
 * leads to a single run of the applier.
 */
package app.theme;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerThemeListener implements ThemeManager.ThemeListener {
    public final Handler handler;
    public final Runnable applier;

    public HandlerThemeListener(Handler handler, ThemeApplier applier) {
        this.handler = handler;
        this.applier = applier;
    }

    @Override
    public final void onThemeChanged(ThemeMode appTheme) {
        Intrinsics.checkNotNullParameter(appTheme, "appTheme");

        // Apply the theme once changes have settled for 400 ms.
        handler.removeCallbacks(applier);
        // Three changes 100 ms apart leave one post, which runs 400 ms after the third; appTheme
        // is only null-checked because the applier reads the stored theme itself.
        handler.postDelayed(applier, 400L);
    }
}
