/*
 * Forwards each upcoming event model to the view model's upcoming-event click handler.
 */
package app.park.screen

import app.design.events.EventModel

internal class UpcomingEventClickRef(private val viewModel: ParkHomeViewModel) : Function1<EventModel, Unit> {

    override fun invoke(p1: EventModel) = viewModel.onUpcomingEventClick(p1)
}
