package app.webview

import android.view.View

/** No over-scroll glow or stretch at the edges. */
fun View.disableScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

/** Measures the view again, so a wrap_content WebView takes the height of the loaded page. */
fun View.adjustHeight() {
    requestLayout()
}
