/*
 * Abstract data-binding base for one text field tied to a NewServiceViewModel; it passes one
 * observed-field slot up to the base class and leaves setViewModel to each subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import newservice.NewServiceViewModel;

public abstract class FieldInputBinding extends ViewDataBinding {
    public final AppCompatEditText editText;
    public NewServiceViewModel viewModel;

    public FieldInputBinding(Object bindingComponent, View view, AppCompatEditText appCompatEditText) {
        super(bindingComponent, view, 1);
        this.editText = appCompatEditText;
    }

    public abstract void setViewModel(NewServiceViewModel newServiceViewModel);
}
