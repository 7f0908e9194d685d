/*
 * Defines the five bottom-navigation tabs, each pairing a drawable icon and a string title
 * resource with the MfcScreen it opens; callers build bar items from values() and turn a tab
 * position back into its constant by index.
 */
package app.navigation;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;

public enum BottomMenuItem {
    /**
     * Declaration order is tab order, so moving a constant changes which screen each bar position
     * opens.
     */
    CABINET(R.drawable.user_profile, R.string.bottom_navigation_cabinet, MfcScreen.CabinetNew.INSTANCE),
    SERVICES(R.drawable.case_small, R.string.bottom_navigation_services, MfcScreen.Services.INSTANCE),
    ZENLAVIA(R.drawable.offices_small, R.string.bottom_navigation_zenlavia, MfcScreen.ZenlaviaNew.INSTANCE),
    QUALITY_MARK(R.drawable.quality, R.string.bottom_navigation_quality, MfcScreen.QualityMark.INSTANCE),
    SETTINGS(R.drawable.setting, R.string.bottom_navigation_settings, MfcScreen.Settings.INSTANCE);

    public final int iconRes;
    public final int titleRes;
    public final MfcScreen screen;

    BottomMenuItem(int iconRes, int titleRes, MfcScreen screen) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.screen = screen;
    }
}
