/*
 * Builds the change-confirmation dialog. It inflates its layout and fills the message from an HTML
 * string formatted with the primary color as hex. It adds OK and Cancel buttons without listeners.
 * It then passes the dialog, a ConfirmAction bound to this fragment, the start point and a 400 ms
 * value to e.a before returning the dialog.
 */
package app.personalinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sc.mfckomi.R;

import app.data.FilialMapper;

import java.util.LinkedHashMap;

public final class ConfirmChangeDialogFragment extends DialogFragment {
    public LinkedHashMap viewCache = new LinkedHashMap();

    // Start point of the circular reveal animation.
    public int startX = -1;
    public int startY = -1;

    @Override
    @SuppressLint("InflateParams")
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_confirm_change_personal_info, null);
        TextView message_TextView = view.findViewById(R.id.message_TextView);
        // The hex color is the only format argument of the message string, and the formatted text
        // is parsed as HTML before it is shown.
        Object[] formatArgs = {FilialMapper.toHexColor(com.ashokvarma.bottomnavigation.a_2.p(getResources(), R.color.colorPrimary))};
        message_TextView.setText(Html.fromHtml(getString(R.string.confirm_change_personal_info_message, formatArgs)));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, /* listener= */ null);
        builder.setNegativeButton(android.R.string.cancel, /* listener= */ null);

        final AlertDialog dialog = builder.create();
        // startX and startY are still -1 here unless a caller assigned the public fields before
        // the dialog was created.
        com.jalnenex.circular_reveal_dialog.e.a(this, dialog, new ConfirmAction(this), startX, startY, 400L);
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
