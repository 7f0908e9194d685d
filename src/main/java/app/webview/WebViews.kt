package app.webview

import android.view.View

/** No over-scroll glow or stretch at the edges. */
fun View.disableScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}
