/*
 * When its d method runs, it copies the date shown in the picker into the shared Calendar and
 * delivers it to the fragment's target fragment through onActivityResult.
 */
package app.flow;

import android.app.DatePickerDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DatePickerOkListener extends com.jalnenex.circular_reveal_dialog.g_2 {
    public final Calendar calendar;
    public final DatePickerDialog dialog;
    public final DatePickerFragment fragment;

    public DatePickerOkListener(Calendar calendar, DatePickerDialog datePickerDialog, DatePickerFragment datePickerFragment) {
        this.calendar = calendar;
        this.dialog = datePickerDialog;
        this.fragment = datePickerFragment;
    }

    @Override
    public final void d() {
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the time of day left in the calendar
        // from the original date is not changed.
        this.calendar.set(1, this.dialog.getDatePicker().getYear());
        this.calendar.set(2, this.dialog.getDatePicker().getMonth());
        this.calendar.set(5, this.dialog.getDatePicker().getDayOfMonth());
        Fragment targetFragment = this.fragment.getTargetFragment();
        // A target fragment must have been set, or checkNotNull throws.
        Intrinsics.checkNotNull(targetFragment);
        // Result code -1 is Activity.RESULT_OK, and the picked moment travels as epoch
        // milliseconds under MILLIS_KEY.
        targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), -1, new Intent().putExtra("MILLIS_KEY", this.calendar.getTimeInMillis()));
    }
}
