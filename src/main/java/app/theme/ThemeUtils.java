/*
 * Theme helpers: a default theme chosen once by API level when the class loads, and a check of
 * whether the current configuration is in night mode.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeUtils {
    public static final ThemeMode defaultTheme;

    static {
        // API 29 and up default to FOLLOW_SYSTEM; older devices default to LIGHT.
        if (Build.VERSION.SDK_INT >= 29) {
            defaultTheme = ThemeMode.FOLLOW_SYSTEM;
        } else {
            defaultTheme = ThemeMode.LIGHT;
        }
    }

    public static boolean isSystemDarkMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both give false.
        return (resources.getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
