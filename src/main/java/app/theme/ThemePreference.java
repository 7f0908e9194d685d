/*
 * Reads and writes one int under the key "appThemeIndex" in the given SharedPreferences, falling
 * back to the supplied default when nothing is stored. The thisRef and property arguments are only
 * null-checked, so every caller shares that one key. Writes use apply(), which updates the
 * in-memory value at once and saves to disk in the background, so a getValue right after setValue
 * already sees the new number.
 */
package app.theme;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ThemePreference {
    public final String key;
    public final int defaultValue;
    public final SharedPreferences prefs;
    public final int variant;

    public ThemePreference(SharedPreferences prefs, int defaultValue) {
        variant = 0;
        this.prefs = prefs;
        this.key = "appThemeIndex";
        // ThemeManager passes the default theme's ordinal here, so a fresh install reads that
        // ordinal.
        this.defaultValue = defaultValue;
    }

    public final Integer getValue(Object thisRef, KProperty property) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // Returns a boxed Integer; ThemeManager unboxes it into an int.
                return prefs.getInt(key, defaultValue);
            default:
                Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
                Intrinsics.checkParameterIsNotNull(property, "property");
                return prefs.getInt(key, defaultValue);
        }
    }

    public final void setValue(Object thisRef, KProperty property, int value) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(key, value);
                editor.apply();
                return;
            default:
                Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
                Intrinsics.checkParameterIsNotNull(property, "property");
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putInt(key, value);
                editor2.apply();
                return;
        }
    }
}
