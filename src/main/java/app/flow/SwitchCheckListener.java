package app.flow;

import android.widget.CompoundButton;

import toggle.SwitchViewModel;

/**
 * Forwards every checked change to the view model, including changes made in code through
 * setChecked.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchViewModel viewModel;

    public SwitchCheckListener(SwitchViewModel switchViewModel) {
        this.viewModel = switchViewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.viewModel.setChecked(isChecked);
    }
}
