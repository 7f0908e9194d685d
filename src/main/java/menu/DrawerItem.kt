package menu

import com.sc.mfclocal.navigation.MfcScreen
import identity.Identifiable

/** A drawer row; requiresAuth rows are hidden when no user is signed in. */
data class DrawerItem(val iconRes: Int, val titleRes: Int, val screen: MfcScreen, val requiresAuth: Boolean) : Identifiable {
    override val id: Long get() = titleRes.toLong()
}
