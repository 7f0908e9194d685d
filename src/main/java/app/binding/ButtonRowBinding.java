/*
 * Declares the views of a layout that holds three Material buttons in a LinearLayout, plus a
 * public slot for a RegistrationViewModel2. The constructor only stores the views it is given and
 * passes zero observed fields to ViewDataBinding. Concrete subclasses must supply setViewModel and
 * the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.registration.RegistrationViewModel2;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public RegistrationViewModel2 viewModel;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final LinearLayout buttonContainer;

    public ButtonRowBinding(Object bindingComponent, View root, MaterialButton firstButton,
            MaterialButton secondButton, MaterialButton thirdButton,
            LinearLayout buttonContainer) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(RegistrationViewModel2 viewModel);
}
