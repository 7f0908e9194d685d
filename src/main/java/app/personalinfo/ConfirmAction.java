/*
 * Reports a confirmation from ConfirmChangeDialogFragment to the fragment that opened it, as an OK
 * result whose KEY_CONFIRMED extra is true.
 */
package app.personalinfo;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ConfirmAction extends com.jalnenex.circular_reveal_dialog.g_2 {
    public final ConfirmChangeDialogFragment dialog;

    public ConfirmAction(ConfirmChangeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void d() {
        // Hands the confirmation back to the fragment the dialog was shown for.
        Fragment parentFragment = dialog.getTargetFragment();
        // The request code is whatever the opener set. PersonalInfoFragment sets 1 and checks for
        // that value.
        parentFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("KEY_CONFIRMED", true));
    }
}
