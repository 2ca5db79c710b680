/*
 * Callback that passes each clicked EventModel unchanged to the view model's onCalendarEventClick.
 */
package app.park.screen

import app.design.events.EventModel

class CalendarEventClickAdapter(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onCalendarEventClick(ev)
    }
}
