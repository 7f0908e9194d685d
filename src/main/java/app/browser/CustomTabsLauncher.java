/*
 * Routes screens that leave the app: the site and payment addresses open in a Custom Tab styled to
 * the app theme, and the call screen opens the dialer. It extends the fragment navigator bound to
 * the fragment_container view. At construction it hooks FragmentArgsInitializer into the
 * activity's fragment manager, so each fragment attached under it gets an arguments bundle and
 * injection. openExternal picks the target, and buildLaunchConfig assembles a fresh Custom Tab
 * intent for each launch.
 */
package app.browser;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

import com.ashokvarma.bottomnavigation.a_2;
import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;

import kotlin.jvm.internal.Intrinsics;

import qf.ScreenNavigator;
import router.Screen;

import app.config.RegionConfig;
import app.config.RegionConfigHolder;
import app.theme.ThemeUtils;

public final class CustomTabsLauncher<A extends FragmentActivity & ToolbarHost> extends ScreenNavigator {
    public final A activity;

    @SuppressWarnings("unchecked")
    public CustomTabsLauncher(FragmentActivity activity) {
        super(activity, R.id.fragment_container);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The cast is unchecked and erases to FragmentActivity, so an activity lacking ToolbarHost
        // is not rejected here but fails where it is later used as one.
        this.activity = (A) activity;
        // Passing true makes the callbacks recursive, so fragments in child fragment managers are
        // covered as well as top-level ones.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentArgsInitializer(), true);
    }

    /** Site and Payment open in a Custom Tab, CallMfc in the dialer; every other screen shows its fragment. */
    @Override
    protected boolean openExternal(Screen screen) {
        RegionConfig config = RegionConfigHolder.getRegionConfig();
        if (screen instanceof MfcScreen.Site || screen instanceof MfcScreen.Payment) {
            // Site uses the region's url field and Payment uses the payment config; each is turned
            // to text with String.valueOf before parsing.
            Object url = screen instanceof MfcScreen.Site ? config.url : config.getPaymentConfig();
            buildLaunchConfig().launchUrl(this.activity, Uri.parse(String.valueOf(url)));
            return true;
        }
        if (screen instanceof MfcScreen.CallMfc) {
            this.activity.startActivity(new Intent(Intent.ACTION_DIAL));
            return true;
        }
        return false;
    }

    public CustomTabsIntent buildLaunchConfig() {
        int toolbarColor = a_2.p(this.activity.getResources(), R.color.colorAnthDark);
        Intent intent = new Intent("android.intent.action.VIEW");
        // Custom Tabs colour scheme 2 is dark and 1 is light, chosen from the system night mode.
        int colorScheme = ThemeUtils.isSystemDarkMode(this.activity) ? 2 : 1;
        if (colorScheme < 0 || colorScheme > 2) {
            throw new IllegalArgumentException("Invalid value for the colorScheme argument");
        }
        intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme);
        // OR-ing with -16777216 (0xFF000000) forces the alpha byte to 255 so the toolbar colour is
        // opaque, e.g. 0x00123456 becomes 0xFF123456; the secondary toolbar keeps the raw value.
        Integer valueOf = Integer.valueOf(toolbarColor | (-16777216));
        Integer valueOf2 = Integer.valueOf(toolbarColor);
        Bundle bundle = ActivityOptions.makeCustomAnimation(this.activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
        // The exit animation reverses the entry slide, so closing the tab slides back to the
        // right.
        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptions.makeCustomAnimation(this.activity, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        // The session extra must be present, even with a null binder, for the browser to treat the
        // intent as a Custom Tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle2 = new Bundle();
            bundle2.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle2);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle bundle3 = new Bundle();
        if (valueOf != null) {
            bundle3.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", valueOf.intValue());
        }
        if (valueOf2 != null) {
            bundle3.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", valueOf2.intValue());
        }
        intent.putExtras(bundle3);
        // Share state 0 is the browser default.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent config = new CustomTabsIntent.Builder().setStartAnimations(this.activity, R.anim.slide_in_right, R.anim.slide_out_left).build();
        // replaceExtras drops every extra the builder set and installs the hand-built ones. The
        // start animations survive because the builder keeps them in the CustomTabsIntent's own
        // options bundle, not in the intent extras.
        config.intent.replaceExtras(intent);
        return config;
    }
}
