/*
 * Callback that forwards each EventModel as it is to onUpcomingEventClick on the view model.
 */
package app.park.screen

import app.design.events.EventModel

class UpcomingEventOpenHandler(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onUpcomingEventClick(ev)
    }
}
