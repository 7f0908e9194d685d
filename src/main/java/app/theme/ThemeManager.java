/*
 * Keeps the app theme as an enum ordinal in default shared preferences and notifies registered
 * listeners when it changes. Construction applies the stored theme at once through a ThemeApplier,
 * then registers a HandlerThemeListener whose first callback posts the same applier again 400 ms
 * later. setTheme saves the new ordinal before notifying each listener in registration order, so a
 * listener calling getTheme sees the new value. Companion.getInstance needs INSTANCE assigned
 * first.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;

import android.preference.PreferenceManager;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ThemeManager {
    public static ThemeManager INSTANCE;
    /**
     * Holds the themeIndex property reference passed to ThemePreference, which only null-checks
     * it, so it does not decide the key.
     */
    public static final KProperty[] delegates;
    public static final Companion Companion;

    static {
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(ThemeManager.class, "themeIndex", "getThemeIndex()I", 0);
        Reflection.mutableProperty1(propertyReference);
        delegates = new KProperty[]{propertyReference};
    }

    public final ThemePreference preference;
    public final ArrayList listeners;

    public ThemeManager(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        int defaultTheme = ThemeUtils.defaultTheme.ordinal();

        preference = new ThemePreference(prefs, defaultTheme);
        listeners = new ArrayList();

        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        ThemeApplier applier = new ThemeApplier(this);
        applier.run();

        addListener(new HandlerThemeListener(handler, applier));
    }

    public final ThemeMode getTheme() {
        final int ordinal = preference.getValue(this, delegates[0]);
        // The stored ordinal indexes values() directly: 0, 1 and 2 map to LIGHT, DARK and
        // FOLLOW_SYSTEM, and any other number throws ArrayIndexOutOfBoundsException.
        return ThemeMode.values()[ordinal];
    }

    public final void addListener(ThemeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
        // A new listener is called once right away with the current theme.
        listener.onThemeChanged(getTheme());
    }

    public final void setTheme(ThemeMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        final ThemeMode next = value;
        final int index = next.ordinal();
        preference.setValue(this, delegates[0], index);
        for (Object listener : listeners) {
            final ThemeListener themeListener = (ThemeListener) listener;
            themeListener.onThemeChanged(next);
        }
    }

    public interface ThemeListener {
        void onThemeChanged(ThemeMode appTheme);
    }

    public static final class Companion {
        public static ThemeManager getInstance() {
            if (INSTANCE != null) {
                return INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
        }
    }

    static {
        Companion = new Companion();
    }
}
