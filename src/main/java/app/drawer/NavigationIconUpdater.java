/*
 * Fragment lifecycle callback that adapts the activity chrome each time a fragment resumes. It
 * reads the MfcScreen stored under SCREEN_KEY_KEY in the fragment arguments and treats an empty
 * back stack as the root screen. From these two it locks or unlocks the drawer, then sets the
 * toolbar's navigation icon and a matching NavigationClickListener.
 */
package app.drawer;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;
import com.sc.mfclocal.navigation.main_activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NavigationIconUpdater extends FragmentManager.FragmentLifecycleCallbacks {
    public final MainActivity activity;

    public NavigationIconUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(fragment, "f");
        Bundle bundle = fragment.getArguments();
        Object toolbarView = null;
        Object screenValue = bundle != null ? bundle.getSerializable("SCREEN_KEY_KEY") : null;
        // Missing arguments, a missing key or a value of another type all end as null, and such
        // fragments are left untouched.
        if (!(screenValue instanceof MfcScreen)) {
            screenValue = null;
        }
        MfcScreen mfcScreen = (MfcScreen) screenValue;
        if (mfcScreen == null) {
            return;
        }
        int backStackCount = this.activity.getSupportFragmentManager().getBackStackEntryCount();
        boolean isRoot = false;
        // Only an empty back stack counts as root; one or more entries give the back arrow and
        // exit behavior.
        if (backStackCount == 0) {
            isRoot = true;
        }
        // lock mode 1 keeps the drawer closed; 8388611 is Gravity.START
        ((DrawerLayout) this.activity.findViewCached(R.id.activity_DrawerLayout)).setDrawerLockMode((!isRoot || !mfcScreen.getAllowDrawer()) ? 1 : 0, 8388611);
        View view = fragment.getView();
        if (view != null) {
            toolbarView = view.findViewById(R.id.toolbar);
        }
        Toolbar toolbar = (Toolbar) toolbarView;
        // The drawer lock is applied before this check, so fragments without a toolbar still get
        // it.
        if (toolbar == null) {
            return;
        }
        Resources resources = this.activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        toolbar.setNavigationIcon(com.ashokvarma.bottomnavigation.a_2.s(resources, isRoot ? R.drawable.ic_menu_24dp : R.drawable.ic_arrow_back_24dp));
        // isRoot picks both the icon and the click behavior, keeping the menu icon paired with
        // opening the drawer and the arrow with exit.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(isRoot, this.activity));
    }
}
