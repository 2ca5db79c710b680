package app.home2

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse

/**
 * Lets an event tap forward the tapped event to the view model.
 */
class EventClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function1<EventsDataResponse, Unit> {

    override fun invoke(event: EventsDataResponse) {
        call(event)
    }

    fun call(event: EventsDataResponse) {
        viewModel.onEventClick(event)
    }
}
