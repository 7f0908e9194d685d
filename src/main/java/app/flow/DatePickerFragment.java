/*
 * Dialog fragment that opens a DatePickerDialog on the date held in its date field. It passes the
 * dialog, a DatePickerOkListener, the reveal coordinates and the value 300L to e.a. The picked
 * date goes back to the target fragment through that listener.
 */
package app.flow;

import android.app.DatePickerDialog;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public final class DatePickerFragment extends DialogFragment {
    public Date date;
    public LinkedHashMap viewCache;
    public int revealX = -1;
    public int revealY = -1;

    public DatePickerFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // date must be assigned before the dialog is created; otherwise an
        // UninitializedPropertyAccessException is thrown.
        Date date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        calendar.setTime(date);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
        // stored date; the dialog gets no date-set listener of its own.
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), null, calendar.get(1), calendar.get(2), calendar.get(5));
        com.jalnenex.circular_reveal_dialog.e.a(this, datePickerDialog, new DatePickerOkListener(calendar, datePickerDialog, this), this.revealX, this.revealY, 300L);
        return datePickerDialog;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
