/*
 * Abstract binding for a layout with three Material buttons, an included ButtonRowBinding and a
 * ViewAnimator, all kept as final fields. The RegistrationViewModel2 variable is stored in
 * viewModel, and a subclass's setViewModel is what sets it.
 */
package app.binding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import app.registration.RegistrationViewModel2;
import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  public final ViewAnimator animatedView;

  public final ButtonRowBinding includedLayout;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public RegistrationViewModel2 viewModel;

  public ActionButtonsBinding(Object paramObject, View paramView, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialButton paramMaterialButton3, ButtonRowBinding paramButtonRowBinding, ViewAnimator paramViewAnimator) {
    // The 6 is ViewDataBinding's count of observed local fields, so subclasses have six slots for
    // observable values to track.
    super(paramObject, paramView, 6);
    this.primaryButton = paramMaterialButton1;
    this.secondaryButton = paramMaterialButton2;
    this.tertiaryButton = paramMaterialButton3;
    this.includedLayout = paramButtonRowBinding;
    this.animatedView = paramViewAnimator;
  }

  public abstract void setViewModel(RegistrationViewModel2 paramRegistrationViewModel2);
}
