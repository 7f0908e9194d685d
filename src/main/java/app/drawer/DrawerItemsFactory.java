/*
 * Builds the navigation drawer's item list anew on each invoke. Nine slots are filled in display
 * order, and three of them depend on the current region config and are left null when their
 * condition fails. FlowUtils.listOfNotNull then drops the null slots, so the remaining items keep
 * their relative order.
 */
package app.drawer;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;

import app.config.NsoConfig;
import app.config.RegionConfigHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import menu.DrawerItem;
import util.FlowUtils;

public final class DrawerItemsFactory extends Lambda implements Function0 {
    /**
     * Shared instance; each invoke still creates new items and reads the region config again, so a
     * changed config shows up on the next call.
     */
    public static final DrawerItemsFactory INSTANCE = new DrawerItemsFactory();

    public DrawerItemsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DrawerItem[] drawerItemArr = new DrawerItem[9];
        drawerItemArr[0] = new DrawerItem(R.drawable.ic_news, R.string.drawer_news, MfcScreen.NewsNew.INSTANCE, false);
        drawerItemArr[1] = new DrawerItem(R.drawable.ic_notifications_black_24dp, R.string.drawer_notifications, MfcScreen.Notifications.INSTANCE, true);
        DrawerItem drawerItem = new DrawerItem(R.drawable.ic_mfc_for_business, R.string.drawer_business, MfcScreen.ForBusiness.INSTANCE, true);
        // The business item is kept only when the region config is an NsoConfig.
        drawerItemArr[2] = RegionConfigHolder.getRegionConfig() instanceof NsoConfig ? drawerItem : null;
        DrawerItem drawerItem2 = new DrawerItem(R.drawable.ic_ruble, R.string.drawer_payment, MfcScreen.Payment.INSTANCE, true);
        // Example: in a region that is not an NsoConfig and has neither a payment nor a chat
        // config, slots 2, 3 and 8 are null and six items remain.
        drawerItemArr[3] = RegionConfigHolder.getRegionConfig().getPaymentConfig() != null ? drawerItem2 : null;
        drawerItemArr[4] = new DrawerItem(R.drawable.ic_additional_resources, R.string.drawer_additional_resources, MfcScreen.AdditionalResources.INSTANCE, false);
        drawerItemArr[5] = new DrawerItem(R.drawable.ic_feedback_black_24dp, R.string.drawer_review, MfcScreen.QualityReview.INSTANCE, true);
        drawerItemArr[6] = new DrawerItem(R.drawable.ic_call_black_24dp, R.string.drawer_call_mfc, MfcScreen.CallMfc.INSTANCE, false);
        drawerItemArr[7] = new DrawerItem(R.drawable.setting, R.string.drawer_settings, MfcScreen.Settings.INSTANCE, true);
        DrawerItem drawerItem3 = new DrawerItem(R.drawable.ic_chat, R.string.drawer_chat, MfcScreen.Chat.INSTANCE, false);
        drawerItemArr[8] = RegionConfigHolder.getRegionConfig().getChatConfig() != null ? drawerItem3 : null;
        return FlowUtils.listOfNotNull(drawerItemArr);
    }
}
