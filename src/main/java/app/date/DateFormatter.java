package app.date;

import calendar.CalendarDay;

public interface DateFormatter {

  /**
   * Turns the given calendar day into display text.
   */
  CharSequence format(CalendarDay timestamp);
}
