package app.cabinet

import androidx.viewpager2.widget.ViewPager2
import app.browser.KeyboardManager

class CabinetPageChangeListener(private val fragment: CabinetFragment) :
    ViewPager2.e() {
    /**
     * The activity must implement KeyboardManager, or this cast throws.
     */
    override fun c(value: Int) {
        (fragment.getViewModel() as MainViewModel)
            .appVersionHolder.pageState.value = value
        (fragment.activity as KeyboardManager).showProgress(true)
    }
}
