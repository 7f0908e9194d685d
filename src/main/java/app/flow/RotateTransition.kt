package app.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import p1.h
import p1.o

class RotateTransition : h() {
    override fun m(
            sceneRoot: ViewGroup,
            startValues: o?,
            endValues: o?
    ): Animator? {
        // No animator unless both snapshots exist and the recorded rotation differs.
        return if (startValues != null && endValues != null) {
            val view =
                endValues.b
            val startData =
                startValues.a["android:rotate:rotation"] as Float
            val endData =
                endValues.a["android:rotate:rotation"] as Float
            if (startData != endData) {
                // Set first so the animation begins from the captured start value, not the end
                // state.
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

    override fun e(
            transitionValues: o
    ) {
        // Both capture overrides write the same key that m reads back.
        transitionValues.a["android:rotate:rotation"] =
            transitionValues.b.rotation
    }

    override fun h(
            transitionValues: o
    ) {
        transitionValues.a["android:rotate:rotation"] =
            transitionValues.b.rotation
    }
}
