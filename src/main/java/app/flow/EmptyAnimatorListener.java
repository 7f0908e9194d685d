/*
 * Animator listener whose four callbacks do nothing beyond a null check on the animator. It can be
 * passed where an AnimatorListener is required but no reaction is wanted.
 */
package app.flow;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyAnimatorListener implements Animator.AnimatorListener {
    @Override
    public final void onAnimationCancel(Animator animator) {
        // Each callback keeps only the Kotlin parameter check, so a null animation still throws.
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
