/*
 * Callback that hands each EventModel unchanged to the view model's onUpcomingEventClick method.
 */
package app.park.screen

import app.design.events.EventModel

class UpcomingEventClickHandler(private val viewModel: ParkHomeViewModel) : (EventModel) -> Unit {
    override fun invoke(ev: EventModel) {
        viewModel.onUpcomingEventClick(ev)
    }
}
