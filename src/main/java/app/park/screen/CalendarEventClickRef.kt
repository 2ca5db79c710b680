/*
 * Forwards each calendar event model to the view model's calendar-event click handler.
 */
package app.park.screen

import app.design.events.EventModel

internal class CalendarEventClickRef(private val viewModel: ParkHomeViewModel) : Function1<EventModel, Unit> {

    override fun invoke(p1: EventModel) = viewModel.onCalendarEventClick(p1)
}
