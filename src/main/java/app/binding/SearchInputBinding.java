package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import filial.SearchViewModel;

/**
 * Base for the branch search field. The 1 passed up matches the one observed slot, 0, used by
 * ZenlaviaListBinding.
 */
public abstract class SearchInputBinding extends ViewDataBinding {
    public final AppCompatEditText searchEdit;
    public SearchViewModel viewModel;

    public SearchInputBinding(Object bindingComponent, View view, AppCompatEditText appCompatEditText) {
        super(bindingComponent, view, 1);
        this.searchEdit = appCompatEditText;
    }

    public abstract void setViewModel(SearchViewModel searchViewModel);
}
