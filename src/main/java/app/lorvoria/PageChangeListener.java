/*
 * Stores the selected pager page in the static ZenlaviaFragment.selectedPage, which setupViews
 * reads to reopen that page when the view is rebuilt.
 */
package app.lorvoria;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
        ZenlaviaFragment.selectedPage = position;
    }
}
