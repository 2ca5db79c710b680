/*
 * Callback that forwards each EventModel as it is to onCalendarEventClick on the view model.
 */
package app.park.screen

import app.design.events.EventModel

class CalendarEventOpenHandler(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onCalendarEventClick(ev)
    }
}
