/*
 * Supplies a formatter built from today's date at midnight, plus a hook for month titles.
 */
package app.date;

import com.prolificinteractive.materialcalendarview.format.CalendarWeekDayFormatter;

import java.util.Calendar;

public interface CalendarDefaults {

  static CalendarWeekDayFormatter createToday() {
    final Calendar today = Calendar.getInstance();
    final int year = today.get(Calendar.YEAR);
    final int month = today.get(Calendar.MONTH);
    final int day = today.get(Calendar.DAY_OF_MONTH);
    // Drop the time of day, keeping only the date
    today.clear();
    today.set(year, month, day);
    return new CalendarWeekDayFormatter(today);
  }

  /**
   * As an interface field this is static and set once at class initialization, so it keeps the
   * date from first access.
   */
  CalendarWeekDayFormatter today = createToday();

  CharSequence formatTitle(int month);
}
