package app.view

import android.view.animation.AnimationUtils
import android.widget.ViewAnimator

/** Shows the child at [position], fading between the old and the new child. */
fun ViewAnimator.fadeTo(position: Int) {
    if (displayedChild == position) return
    inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    displayedChild = position
}
