/*
 * Forwards each checked change of a switch into a coroutine channel with offer. offer does not
 * suspend, and its result is ignored, so a value the channel refuses is not retried.
 */
package app.flow;

import android.widget.CompoundButton;

import kotlinx.coroutines.channels.SendChannel;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SendChannel<Boolean> viewModel;

    public SwitchCheckListener(SendChannel<Boolean> switchViewModel) {
        this.viewModel = switchViewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.viewModel.offer(isChecked);
    }
}
