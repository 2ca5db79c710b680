/*
 * Two-argument callback that passes the event response and its Date, unchanged and in that order,
 * to onEventFavoriteClick.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.util.Date

class EventFavoriteClickHandler(private val viewModel: ParkHomeViewModel) : (EventsDataResponse, Date) -> Unit {
    override fun invoke(ev: EventsDataResponse, date: Date) {
        viewModel.onEventFavoriteClick(ev, date)
    }
}
