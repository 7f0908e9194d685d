/*
 * Stores each selected tab index in ServicesFragment.currentPage so setupViews can reopen that
 * tab.
 */
package app.services.search;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndexListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
        ServicesFragment.currentPage = position;
    }
}
