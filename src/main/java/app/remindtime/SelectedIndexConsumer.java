/*
 * A consumer for the dialog's first row tap. It turns the tapped Variant into its position,
 * updates the checked row, scrolls there and sends the position in an Intent through the listener
 * that the dialog passed in.
 */
package app.remindtime;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;

import app.flow.ValidationPatterns;

import com.jalnenex.circular_reveal_dialog.d_2;

public final class SelectedIndexConsumer implements io.reactivex.functions.Consumer<Object> {
    public final RemindTimeDialog dialog;
    public final d_2 resultListener;

    public SelectedIndexConsumer(RemindTimeDialog remindTimeDialog, d_2 resultListener) {
        this.dialog = remindTimeDialog;
        this.resultListener = resultListener;
    }

    @Override // xc.e
    public final void accept(Object obj) {
        RemindTimeDialog remindTimeDialog = this.dialog;
        d_2 resultListener = this.resultListener;
        Variant variant = (Variant) obj;
        int i3 = RemindTimeDialog.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(remindTimeDialog, "this$0");
        Intrinsics.checkNotNullParameter(resultListener, "$resultListener");
        // The position is the delay's index in ALLOWED_DELAYS, because the dialog built its rows
        // in that order. A delay not in the list gives -1, which clears the checked row without
        // refreshing anything.
        final int iIndexOf = ValidationPatterns.ALLOWED_DELAYS.indexOf(variant.minutes);
        remindTimeDialog.adapter.setSelectedPosition(iIndexOf);
        View view = remindTimeDialog.dialogView;
        if (view != null) {
            ((RecyclerView) view.findViewById(R.id.variants_RecyclerView)).smoothScrollToPosition(iIndexOf);
            // The extra holds the list index, not the minute count.
            Intent intent = new Intent().putExtra("SELECTED_INDEX_KEY", iIndexOf);
            d_2 revealDialog = resultListener;
            revealDialog.getClass();
            revealDialog.a(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
    }
}
