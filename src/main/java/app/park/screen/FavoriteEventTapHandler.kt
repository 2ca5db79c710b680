/*
 * Two-argument callback that sends the event response, then its Date, unchanged to
 * onEventFavoriteClick on the view model.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.util.Date

class FavoriteEventTapHandler(private val viewModel: ParkHomeViewModel) : (EventsDataResponse, Date) -> Unit {
    override fun invoke(ev: EventsDataResponse, date: Date) {
        viewModel.onEventFavoriteClick(ev, date)
    }
}
