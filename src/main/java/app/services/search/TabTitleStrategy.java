/*
 * Gives each tab of the services pager its title string by position, from a fixed table of five
 * titles.
 */
package app.services.search;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sc.mfckomi.R;

/** One title per page of ServicesPagerAdapter, in its order. */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The position indexes this array directly, so a pager with more than five pages would throw
     * ArrayIndexOutOfBoundsException on the sixth tab.
     */
    private static final int[] TITLES = {R.string.services_tab_popular, R.string.services_tab_departments,
            R.string.services_tab_situations, R.string.services_tab_types, R.string.services_tab_receivers};

    public final ServicesFragment fragment;

    public TabTitleStrategy(ServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(TITLES[position]);
    }
}
