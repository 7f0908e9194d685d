/*
 * Binds ServiceResultNewEO items to the new-service item layout through the generic
 * BindingAdapter, which reads the layout id and the selection view model from the two overrides.
 */
package newservice;

import com.sc.mfckomi.R;
import com.sc.mfclocal.cabinet.registration.select_new_service.SelectNewServiceView;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;

import app.binding.ItemOptionBinding;
import app.services.select.SelectableServiceAdapter;
import ui.binding2.BindingAdapter;
import ui.binding2.SelectionState;

public final class NewServiceItemAdapter extends BindingAdapter<ItemOptionBinding, ServiceResultNewEO> {
    public final int layoutId;
    public final SelectableServiceAdapter viewModel;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final SelectionState getViewModel() {
        return this.viewModel;
    }

    public NewServiceItemAdapter(SelectNewServiceView mServiceListener) {
        // The view model is read from the view once, here, so the adapter keeps that instance even
        // if the view later returns another.
        this.viewModel = mServiceListener.getNewServiceItemViewModel();
        this.layoutId = R.layout.layout_new_service_item;
    }

    /** Shows a copy of the given services. */
    public final void submitList(java.util.List<ServiceResultNewEO> list) {
        submitList(new java.util.ArrayList<>(list));
    }
}
