/*
 * Two-argument function object that passes an event response and its date unchanged to the view
 * model's event-favorite handler.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.util.Date

internal class EventFavoriteClickRef(private val viewModel: ParkHomeViewModel) : Function2<EventsDataResponse, Date, Unit> {

    override fun invoke(p1: EventsDataResponse, p2: Date) = viewModel.onEventFavoriteClick(p1, p2)
}
