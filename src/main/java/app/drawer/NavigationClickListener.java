/*
 * Click handler for a toolbar navigation icon. In drawer mode it shows progress and opens the
 * navigation drawer; otherwise it asks the activity's router to exit the current screen.
 */
package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.main_activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean openDrawer;

    public NavigationClickListener(boolean openDrawer, MainActivity mainActivity) {
        this.openDrawer = openDrawer;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        boolean openDrawer = this.openDrawer;
        // openDrawer is fixed at construction; NavigationIconUpdater passes true only for a root
        // screen.
        if (openDrawer) {
            mainActivity.showProgress(true);
            DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findViewCached(R.id.activity_DrawerLayout);
            // 8388611 is Gravity.START
            View drawerView = drawerLayout.findViewById(R.id.navigation_view);
            // If the layout has no navigation_view child, the click fails with
            // IllegalArgumentException instead of being ignored.
            if (drawerView != null) {
                drawerLayout.openDrawer(drawerView);
                // Returning here keeps a drawer-mode click from also calling exit.
                return;
            } else {
                throw new IllegalArgumentException(android.support.v4.media.b_2.i("No drawer view found with gravity ").append("LEFT").toString());
            }
        }
        mainActivity.getRouter().exit();
    }
}
