package app.theme;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.NoWhenBranchMatchedException;

public final class ThemeApplier implements Runnable {
    public final ThemeManager themeManager;

    public ThemeApplier(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    /**
     * Reads the current theme and sets the matching default night mode (AppCompat pushes it to every
     * live activity).
     */
    @Override
    public final void run() {
        final ThemeMode defaultTheme = ThemeUtils.defaultTheme;
        final int mode;

        final ThemeMode theme = themeManager.getTheme();
        Intrinsics.checkNotNullParameter(theme, "appTheme");
        Log.d("ThemeUtils", "setTheme " + theme);
        // Map the theme to a night mode value.
        switch (theme.ordinal()) {
            case 0:
                mode = 1;
                break;
            case 1:
                mode = 2;
                break;
            case 2:
                mode = -1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
