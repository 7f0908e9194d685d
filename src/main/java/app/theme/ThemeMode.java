package app.theme;

import com.sc.mfckomi.R;

/**
 * Theme choices with their label string resources; ordinals are what gets stored, so reordering
 * constants changes the meaning of saved choices.
 */
public enum ThemeMode {
    LIGHT(R.string.chth_app_theme_light),
    DARK(R.string.chth_app_theme_dark),
    FOLLOW_SYSTEM(R.string.chth_app_theme_follow_system);

    public final int labelRes;

    ThemeMode(int labelRes) {
        this.labelRes = labelRes;
    }
}
