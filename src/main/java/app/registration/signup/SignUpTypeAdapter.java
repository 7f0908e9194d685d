/*
 * Adapter that binds SignUpTypeItem rows to a fixed item layout. It shares the selection state
 * taken from the sign-up type view.
 */
package app.registration.signup;

import com.sc.mfckomi.R;
import com.sc.mfclocal.cabinet.registration.sign_up_type.SignUpTypeView;
import com.sc.mfclocal.model.entity.registration.SignUpTypeItem;

import ui.binding2.BindingAdapter;
import ui.binding2.SelectionState;
import app.binding.ItemOptionBinding;
import ui.signup.SignUpTypeSelectionState;

public final class SignUpTypeAdapter extends BindingAdapter<ItemOptionBinding, SignUpTypeItem> {

  public final SignUpTypeSelectionState viewModel;
  public final int layoutId;

  public SignUpTypeAdapter(final SignUpTypeView ui) {
    // Fetched once, so the adapter keeps this instance even if the view later returns another.
    viewModel = ui.getSignUpTypeItemViewModel();
    // Returned by getLayoutId for every item.
    layoutId = R.layout.layout_sign_up_type_item;
  }

  @Override
  public final int getLayoutId() {
    return layoutId;
  }

  @Override
  public final SelectionState getViewModel() {
    return viewModel;
  }
}
