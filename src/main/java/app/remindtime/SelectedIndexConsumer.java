package app.remindtime;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import ee.i_2;

import app.flow.ValidationPatterns;

import o3.k4_2;

public final class SelectedIndexConsumer implements xc.e {
    public final RemindTimeDialog dialog;
    public final k4_2 resultListener;

    public SelectedIndexConsumer(RemindTimeDialog remindTimeDialog, k4_2 resultListener) {
        this.dialog = remindTimeDialog;
        this.resultListener = resultListener;
    }

    @Override // xc.e
    public final void accept(Object obj) {
        RemindTimeDialog remindTimeDialog = this.dialog;
        k4_2 resultListener = this.resultListener;
        Variant variant = (Variant) obj;
        int i3 = RemindTimeDialog.DEFAULT_INDEX;
        i_2.e(remindTimeDialog, "this$0");
        i_2.e(resultListener, "$resultListener");
        // indexOf gives -1 for minutes not in ALLOWED_DELAYS; setSelectedPosition then only clears
        // the old row.
        final int iIndexOf = ValidationPatterns.ALLOWED_DELAYS.indexOf(variant.minutes);
        remindTimeDialog.adapter.setSelectedPosition(iIndexOf);
        View view = remindTimeDialog.dialogView;
        // Without an inflated dialogView the call fails instead of reporting a result.
        if (view != null) {
            ((RecyclerView) view.findViewById(R.id.variants_RecyclerView)).d0(iIndexOf);
            // The chosen index is passed back under SELECTED_INDEX_KEY through the reveal dialog's
            // listener.
            Intent intent = new Intent().putExtra("SELECTED_INDEX_KEY", iIndexOf);
            com.jalnenex.circular_reveal_dialog.d_2 revealDialog = (com.jalnenex.circular_reveal_dialog.d_2) (o.a_2) resultListener.s;
            revealDialog.getClass();
            revealDialog.a.a(intent);
        } else {
            i_2.l("dialogView");
            throw null;
        }
    }
}
