/*
 * Drawer listener that asks the hosting MainActivity to show progress each time the drawer enters
 * the dragging state; every other state change is ignored.
 */
package app.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sc.mfclocal.navigation.main_activity.MainActivity;

public final class DrawerDragListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerDragListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerStateChanged(int i) {
        // 1 is the dragging state
        if (i == 1) {
            this.activity.showProgress(true);
        }
    }
}
