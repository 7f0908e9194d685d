/*
 * Robolectric tests under Russian resources for the remind-time dialog and the date picker
 * fragment. The remind-time tests cover the dialog's duration wording and how it hands a pick to
 * its target. The date picker test covers the result it sends back. Target records the request
 * code and data of the last onActivityResult it receives. target() hosts it in a bare
 * FragmentActivity, and commitNow attaches it at once, so a dialog can take it as its target
 * fragment before being shown.
 */
package app.remindtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.flow.DatePickerFragment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class RevealDialogsTest {
    /**
     * A fragment that only keeps the arguments of the last result delivered to it.
     */
    public static final class Target extends Fragment {
        int requestCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    private static Target target() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Target target = new Target();
        // commitNow runs the transaction synchronously, so the fragment is added before the method
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        return target;
    }

    @Test
    public void remindTimeIsSpelledInDaysHoursAndMinutes() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // -1 minutes is the no-reminder choice.
        assertEquals("Не напоминать", RemindTimeDialog.DurationFormatter.formatDuration(res, -1));
        assertEquals("За 30 минут", RemindTimeDialog.DurationFormatter.formatDuration(res, 30));
        // 1500 minutes is 1440 plus 60, so the wording is one day and one hour.
        assertEquals("За 1 день и 1 час", RemindTimeDialog.DurationFormatter.formatDuration(res, 1500));
        // 2941 minutes is 2 × 1440 + 60 + 1, so the wording is two days, one hour and one minute.
        // It uses the Russian forms for a count of two and for one minute.
        assertEquals("За 2 дня, 1 час и 1 минуту", RemindTimeDialog.DurationFormatter.formatDuration(res, 2941));
    }

    @Test
    public void firstPickedRemindTimeGoesToTheTargetAndClosesTheDialog() {
        Target target = target();
        RemindTimeDialog dialog = new RemindTimeDialog();
        // Request code 7 is the code the target must receive back.
        dialog.setTargetFragment(target, 7);
        dialog.showNow(target.getParentFragmentManager(), null);
        // Pushes two picks straight into the adapter's click stream. The test expects only the
        // first one, 60 minutes, to reach the target, and expects it to map to index 2.
        dialog.adapter.itemClicks.onNext(new Variant(60));
        dialog.adapter.itemClicks.onNext(new Variant(30));
        // Runs what the picks posted to the main looper, which includes delivering the result and
        // dismissing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, target.requestCode);
        assertEquals(2, target.data.getIntExtra("SELECTED_INDEX_KEY", -9));
        assertEquals(2, dialog.adapter.selectedPosition);
        // After the pick, the dialog is no longer added to its fragment manager.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void datePickerOkSendsTheChosenDayKeepingTheTime() {
        Target target = target();
        Calendar day = Calendar.getInstance();
        // The starting date with a time of 10:30. Its seconds and milliseconds come from
        // getInstance and are kept in the expected value.
        day.set(2024, Calendar.MAY, 17, 10, 30);
        DatePickerFragment picker = new DatePickerFragment();
        picker.date = day.getTime();
        picker.setTargetFragment(target, 5);
        picker.showNow(target.getParentFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) picker.getDialog()).updateDate(2024, Calendar.JUNE, 1);
        // android.R.id.button1 is the dialog's positive button.
        picker.getDialog().findViewById(android.R.id.button1).performClick();
        // The expected result is the same Calendar moved to the new day, so the time of day is
        // unchanged.
        day.set(2024, Calendar.JUNE, 1);
        assertEquals(5, target.requestCode);
        assertEquals(day.getTimeInMillis(), target.data.getLongExtra("MILLIS_KEY", 0));
    }
}
