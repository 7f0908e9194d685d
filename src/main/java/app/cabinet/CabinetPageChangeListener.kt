/*
 * Writes each selected page index into the view model's pageState and has the host activity, which
 * must be a KeyboardManager, show progress.
 */
package app.cabinet

import androidx.viewpager2.widget.ViewPager2
import app.browser.ToolbarHost as KeyboardManager

class CabinetPageChangeListener(private val fragment: CabinetFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(value: Int) {
        (fragment.getViewModel() as MainViewModel)
            .appVersionHolder.pageState.value = value
        (fragment.activity as KeyboardManager).showProgress(true)
    }
}
