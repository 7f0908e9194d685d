package app.theme;

import android.util.Log;

import runtime.NullChecks;

import app.dialog.DialogDelegate;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

public final class ThemeApplier implements Runnable {
    public final ThemeManager themeManager;

    public ThemeApplier(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    /**
     * Reads the current theme and pushes the matching mode to every live DialogDelegate.
     */
    @Override
    public final void run() {
        final ThemeMode defaultTheme = ThemeUtils.defaultTheme;
        final int mode;

        final ThemeMode theme = themeManager.getTheme();
        NullChecks.checkNotNullParameter(theme, "appTheme");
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

        if (mode != -1
                && mode != 0
                && mode != 1
                && mode != 2
                && mode != 3) {
            int currentMode = DialogDelegate.defaultNightMode;
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (DialogDelegate.defaultNightMode != mode) {
            DialogDelegate.defaultNightMode = mode;
            Object lock = DialogDelegate.lock;
            // Iteration holds DialogDelegate.lock. Delegates are weakly held, so collected entries
            // return null and are skipped.
            synchronized (lock) {
                Iterator<WeakReference<DialogDelegate>> iterator = DialogDelegate.activeDelegates.iterator();
                while (iterator.hasNext()) {
                    WeakReference<DialogDelegate> entry = iterator.next();
                    DialogDelegate delegate = entry.get();
                    if (delegate != null) {
                        delegate.applyDayNightMode();
                    }
                }
            }
        }
    }
}
