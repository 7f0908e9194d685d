/*
 * Builds a single-choice dialog listing every ThemeMode's label, with the index passed in the
 * arguments checked, and attaches a ResultListener built from the dialog and the passed start
 * point.
 */
package app.theme;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jalnenex.circular_reveal_dialog.e;
import com.jalnenex.circular_reveal_dialog.g_2;

import listener.ResultListener;

/** Single choice of the app theme; the chosen index goes to the target fragment as KEY_SELECTED_INDEX. */
public final class ThemeChooserDialog extends DialogFragment {
    public ResultListener resultListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ThemeMode[] modes = ThemeMode.values();
        CharSequence[] labels = new CharSequence[modes.length];
        for (int i = 0; i < modes.length; i++) {
            // Labels follow ThemeMode's declaration order, so an index means the mode at that
            // position in ThemeMode.values().
            labels[i] = getString(modes[i].labelRes);
        }
        // A missing KEY_SELECTED_INDEX reads as 0, which checks the first mode.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(labels, args.getInt("KEY_SELECTED_INDEX"), new ResultClickListener(this))
                .create();
        // Each start coordinate reads as -1 when it was not passed.
        resultListener = new ResultListener(e.a(this, dialog, new g_2(), args.getInt("KEY_START_X", -1), args.getInt("KEY_START_Y", -1), 400L));
        return dialog;
    }
}
