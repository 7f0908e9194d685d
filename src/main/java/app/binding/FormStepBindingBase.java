/*
 * Holds the next, previous and save buttons of a form step and the MkguViewModel they act on. The
 * count of five passed to ViewDataBinding reserves observable-field slots 0 to 4, which
 * FormStepBinding fills with its StateFlows.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.form.MkguViewModel;

public abstract class FormStepBindingBase extends ViewDataBinding {
    public MkguViewModel viewModel;
    public final MaterialButton nextButton;
    public final MaterialButton previousButton;
    public final MaterialButton saveButton;

    public FormStepBindingBase(Object bindingComponent, View root, MaterialButton nextButton,
            MaterialButton previousButton, MaterialButton saveButton) {
        super(bindingComponent, root, 5);
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(MkguViewModel viewModel);
}
