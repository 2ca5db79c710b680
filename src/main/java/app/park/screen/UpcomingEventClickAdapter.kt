/*
 * Callback that passes each clicked EventModel unchanged to the view model's onUpcomingEventClick.
 */
package app.park.screen

import app.design.events.EventModel

class UpcomingEventClickAdapter(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onUpcomingEventClick(ev)
    }
}
