/*
 * Names the cabinet screen's tabs from string resources by page position. A top-level helper
 * starts collecting a flow through the app's launchWhenStarted extension.
 */
package app.cabinet

import androidx.lifecycle.LifecycleCoroutineScope
import app.flow.launchWhenStarted
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sc.mfckomi.R
import kotlinx.coroutines.flow.Flow

/** Tab titles in MainPagerAdapter's page order. */
class CabinetTabTitles(private val fragment: CabinetFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions 0 to 3 map to the four titles, and any other position throws an index error.
        tab.text = fragment.getString(TITLES[position])
    }

    private companion object {
        val TITLES = intArrayOf(R.string.cabinet_tab_cabinet, R.string.cabinet_tab_requests, R.string.cabinet_tab_registration, R.string.cabinet_tab_tickets)
    }
}

fun <T> launchWhenStarted(flow: Flow<T>, scope: LifecycleCoroutineScope) = flow.launchWhenStarted(scope)
