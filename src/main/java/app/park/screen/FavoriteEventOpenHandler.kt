/*
 * Two-argument callback that forwards the event response and Date as they are to the view model's
 * onEventFavoriteClick.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.util.Date

class FavoriteEventOpenHandler(private val viewModel: ParkHomeViewModel) : (EventsDataResponse, Date) -> Unit {
    override fun invoke(ev: EventsDataResponse, date: Date) {
        viewModel.onEventFavoriteClick(ev, date)
    }
}
