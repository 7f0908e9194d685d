/*
 * Builds the drawer's item list and the logout progress dialog for the main activity.
 */
package app.drawer

import android.app.ProgressDialog
import com.sc.mfclocal.navigation.main_activity.MainActivity
import menu.DrawerItem

/**
 * The factory's result is untyped, and the cast takes it as a list of DrawerItem.
 */
@Suppress("UNCHECKED_CAST")
fun createDrawerItems(): List<DrawerItem> = DrawerItemsFactory.INSTANCE.invoke() as List<DrawerItem>

/** The logout progress dialog, shown while loadingSink is true. */
@Suppress("DEPRECATION")
fun createDrawerToggle(activity: MainActivity): ProgressDialog = ProgressDialog(activity).apply {
    setMessage(LogoutMessageSupplier(activity).invoke() as String)
    // Back presses and outside taps cannot dismiss it while logout runs.
    setCancelable(false)
}
