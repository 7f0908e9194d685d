/*
 * Animates a view's rotation between two scenes: both capture methods store the view's rotation
 * under one shared key, and createAnimator compares the two stored values to make a rotation
 * animator or none.
 */
package app.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition as h
import androidx.transition.TransitionValues as o

class RotateTransition : h() {
    override fun createAnimator(
            sceneRoot: ViewGroup,
            startValues: o?,
            endValues: o?
    ): Animator? {
        // Without values from both scenes there is nothing to compare, so no animator is made.
        return if (startValues != null && endValues != null) {
            val view =
                endValues.view
            val startData =
                startValues.values["android:rotate:rotation"] as Float
            val endData =
                endValues.values["android:rotate:rotation"] as Float
            if (startData != endData) {
                // Setting the start angle first makes the view begin from it; for example, 0f to
                // 90f turns the view from 0 up to 90 degrees.
                view.rotation =
                    startData
                ObjectAnimator.ofFloat(
                    view,
                    View.ROTATION,
                    startData,
                    endData
                )
            } else null
        } else {
            null
        }
    }

    override fun captureEndValues(
            transitionValues: o
    ) {
        transitionValues.values["android:rotate:rotation"] =
            transitionValues.view.rotation
    }

    override fun captureStartValues(
            transitionValues: o
    ) {
        transitionValues.values["android:rotate:rotation"] =
            transitionValues.view.rotation
    }
}
