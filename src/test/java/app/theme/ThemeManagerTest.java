/*
 * Tests ThemeManager against the "appThemeIndex" value in the default preferences. Building a
 * manager reads the stored index, maps 1 to ThemeMode.DARK and sets AppCompat's night mode right
 * away. setTheme then stores the new index, and ThemeApplier.run applies the manager's current
 * theme to AppCompat, shown for LIGHT and FOLLOW_SYSTEM.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored theme index (default prefs "appThemeIndex") decides AppCompat's night mode. */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    @Test public void storedIndexMapsToNightMode() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the manager built on the next line sees index 1.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("appThemeIndex", 1).commit();
        ThemeManager manager = new ThemeManager(context);
        assertEquals(ThemeMode.DARK, manager.getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        manager.setTheme(ThemeMode.LIGHT);
        // LIGHT is stored as index 0; the default -5 tells a missing key apart from a stored 0.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(context).getInt("appThemeIndex", -5));
        new ThemeApplier(manager).run();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        manager.setTheme(ThemeMode.FOLLOW_SYSTEM);
        new ThemeApplier(manager).run();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
