@file:JvmName("Views")

package app.utils

import android.view.View
import android.widget.ViewAnimator

/** false means GONE, so the view takes no space. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The child already shown is not set again, so its animation does not restart. */
fun ViewAnimator.showChild(index: Int) {
    if (index != displayedChild) displayedChild = index
}

/** Same as setVisible; reads true only while VISIBLE. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    @JvmName("putVisible") set(value) = setVisible(value)
