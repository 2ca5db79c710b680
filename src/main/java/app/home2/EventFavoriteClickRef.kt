package app.home2

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import java.util.Date

class EventFavoriteClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function2<EventsDataResponse, Date, Unit> {

    /**
     * Delegates to call, so calling the object as a function or through call gives the same
     * result.
     */
    override fun invoke(
        event: EventsDataResponse,
        savedResponse: Date
    ) {
        call(
            event,
            savedResponse
        )
    }

    fun call(
        event: EventsDataResponse,
        savedResponse: Date
    ) {
        viewModel.onEventFavoriteClick(
            event,
            savedResponse
        )
    }
}
