/*
 * Builds a calendar insert intent from an AddToCalendarEventItem and lets the user pick the
 * handling app through a chooser. Any other kind of event does nothing.
 */
package tickets

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import calendar.AddToCalendarEventItem

/** Offers the visit to a calendar app; the chooser is titled with titleRes. */
fun addToCalendar(context: Context, event: Any, titleRes: Int) {
    val item = event as? AddToCalendarEventItem ?: return
    // Title and location fill the event's fields; start and end go in as the begin and end time
    // extras.
    val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, item.title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, item.location)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, item.start)
        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, item.end)
    context.startActivity(Intent.createChooser(intent, context.getString(titleRes)))
}
