/*
 * Contract for turning a CalendarDay into displayable text.
 */
package app.date;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface DateFormatter {

  CharSequence format(CalendarDay timestamp);
}
