/*
 * Callback that passes every EventModel it receives straight to the view model's
 * onUpcomingEventClick.
 */
package app.park.screen

import app.design.events.EventModel

class UpcomingEventTapHandler(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onUpcomingEventClick(ev)
    }
}
