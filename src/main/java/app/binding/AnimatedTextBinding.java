/*
 * Abstract binding exposing a title text view and a ViewAnimator, with a PinContext variable set
 * through a subclass's setViewModel; KeyboardScreenBinding is the concrete form shown here.
 */
package app.binding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.authpin.flow.PinContext;

public abstract class AnimatedTextBinding extends ViewDataBinding {
  public PinContext viewModel;

  public final AppCompatTextView titleText;

  public final ViewAnimator animatedView;

  public AnimatedTextBinding(Object paramObject, View paramView, AppCompatTextView paramAppCompatTextView, ViewAnimator paramViewAnimator) {
    // No observed local fields are tracked.
    super(paramObject, paramView, 0);
    this.titleText = paramAppCompatTextView;
    this.animatedView = paramViewAnimator;
  }

  public abstract void setViewModel(PinContext paramPinContext);
}
