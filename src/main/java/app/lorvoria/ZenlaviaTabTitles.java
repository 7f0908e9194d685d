/*
 * Names the two tabs of a TabLayoutMediator: position 0 gets the map title, and every other
 * position gets the list title.
 */
package app.lorvoria;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sc.mfckomi.R;

/** Page 0 is the map, page 1 the list. */
public final class ZenlaviaTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.zenlavia_tab_map : R.string.zenlavia_tab_list);
    }
}
