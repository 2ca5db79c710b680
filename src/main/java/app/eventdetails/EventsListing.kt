/*
 * Immutable state for an events list screen: calendar, footer loading flag and event results, plus
 * the retry, scroll-end and back callbacks the view calls.
 */
package app.eventdetails

import calendar.EventsCalendarModel
import app.design.events.EventModel
import app.resources2.Result

data class EventsListing(
    internal val calendar: EventsCalendarModel,
    internal val footerLoading: Boolean,
    internal val events: Result<List<Event>>,
    internal val onRetry: () -> Unit,
    val onScrolledToEnd: () -> Unit,
    val onBackClick: () -> Unit
) {
    data class Event(
        val onClick: () -> Unit,
        val model: EventModel
    )
}
