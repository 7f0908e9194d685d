package app.registrationresult;

import java.util.ArrayList;
import java.util.List;

import registration.RegistrationResultViewHolder;
import ui.binding2.SelectionState;

/** Rows of the registration result list (title and subtitle each), bound by position. */
public final class RegistrationResultCallback extends SelectionState<RegistrationResultViewHolder> {
    public List<RegistrationResultViewHolder> data = new ArrayList<>();

    @Override
    public List<RegistrationResultViewHolder> getItems() {
        return data;
    }

    @Override
    public void setItems(ArrayList<RegistrationResultViewHolder> items) {
        data = items;
    }
}
