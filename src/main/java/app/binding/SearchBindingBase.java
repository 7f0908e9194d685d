package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import newservice.NewServiceViewModel;

/**
 * The service step's search binding as its view sees it (a FieldInputBinding): the model is the
 * step's NewServiceViewModel, set through setModel.
 */
public abstract class SearchBindingBase extends FieldInputBinding {
    public NewServiceViewModel model;

    public SearchBindingBase(Object bindingComponent, View root, AppCompatEditText editText) {
        super(bindingComponent, root, editText);
    }

    public abstract void setModel(NewServiceViewModel model);

    @Override
    public final void setViewModel(NewServiceViewModel newServiceViewModel) {
        this.viewModel = newServiceViewModel;
        setModel(newServiceViewModel);
    }
}
