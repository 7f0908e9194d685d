/*
 * Declares the data-binding holder for a personal-info form: a check box, three text input fields,
 * a label and a ViewAnimator, with a PersonalInfoStep view model that a concrete subclass binds
 * through setViewModel. The constructor sets each view field once, and none can be reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import registration.personalinfo.PersonalInfoStep;

public abstract class RegistrationFormBinding2 extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final TextInputEditText thirdField;

    public final AppCompatTextView label;
    public final ViewAnimator viewAnimator;

    public PersonalInfoStep viewModel;

    public RegistrationFormBinding2(Object componentProvider,
                                    View root,
                                    AppCompatCheckBox checkBox,
                                    TextInputEditText firstField,
                                    TextInputEditText secondField,
                                    TextInputEditText thirdField,
                                    AppCompatTextView label,
                                    ViewAnimator viewAnimator) {

        // The third argument tells ViewDataBinding how many observable fields this binding can
        // track, so five local field ids are reserved here.
        super(componentProvider, root, 5);

        this.checkBox = checkBox;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;

        this.label = label;
        this.viewAnimator = viewAnimator;
    }

    /**
     * Implementations receive the step that the form reads and writes; this class itself never
     * assigns viewModel.
     */
    public abstract void setViewModel(PersonalInfoStep viewModel);
}
