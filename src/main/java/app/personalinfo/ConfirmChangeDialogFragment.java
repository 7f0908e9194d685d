package app.personalinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.n_2;

import com.sc.mfckomi.R;

import app.data.FilialMapper;

import java.util.LinkedHashMap;

public final class ConfirmChangeDialogFragment extends n_2 {
    public LinkedHashMap viewCache = new LinkedHashMap();

    // Start point of the circular reveal animation.
    public int startX = -1;
    public int startY = -1;

    @Override
    @SuppressLint("InflateParams")
    public final Dialog V0() {
        View view = LayoutInflater.from(M0()).inflate(R.layout.dialog_confirm_change_personal_info, null);
        TextView message_TextView = view.findViewById(R.id.message_TextView);
        // The message resource is HTML with a format placeholder that receives the primary colour
        // as a hex string.
        Object[] formatArgs = {FilialMapper.toHexColor(com.ashokvarma.bottomnavigation.a_2.p(c0(), R.color.colorPrimary))};
        message_TextView.setText(Html.fromHtml(g0(R.string.confirm_change_personal_info_message, formatArgs)));

        b_2.a_2 builder = new b_2.a_2(M0());
        builder.a.p = view;
        // Neither button has its own listener; the confirming action is the ConfirmAction passed
        // to the reveal call below.
        builder.c(android.R.string.ok, /* listener= */ null);
        builder.b(android.R.string.cancel, /* listener= */ null);

        final b_2 dialog = builder.a();
        // startX and startY are still -1 here unless something assigns them first.
        com.jalnenex.circular_reveal_dialog.e.a(this, dialog, new ConfirmAction(this), startX, startY, 400L);
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be reused.
        this.viewCache.clear();
    }
}
