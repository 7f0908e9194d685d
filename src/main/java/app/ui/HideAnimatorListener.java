package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/**
 * Sets field d of the given HideBottomViewOnScrollBehavior to null when an animation ends; no
 * other callback is overridden.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {

  public final HideBottomViewOnScrollBehavior behavior;

  @Override public final void onAnimationEnd(Animator animation) {
    behavior.d = null;
  }

  public HideAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
    this.behavior = behavior;
  }
}
