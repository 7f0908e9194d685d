package calendar

/** A calendar event: start and end are epoch milliseconds. */
data class AddToCalendarEventItem(val title: String, val location: String, val start: Long, val end: Long)
