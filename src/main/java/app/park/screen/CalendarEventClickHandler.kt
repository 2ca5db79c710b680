/*
 * Callback that hands each EventModel unchanged to the view model's onCalendarEventClick method.
 */
package app.park.screen

import app.design.events.EventModel

class CalendarEventClickHandler(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onCalendarEventClick(ev)
    }
}
