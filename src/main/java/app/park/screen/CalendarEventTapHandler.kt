/*
 * Callback that passes every EventModel it receives straight to the view model's
 * onCalendarEventClick.
 */
package app.park.screen

import app.design.events.EventModel

class CalendarEventTapHandler(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onCalendarEventClick(ev)
    }
}
