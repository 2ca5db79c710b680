/*
 * Turns event responses into list entries for a single day. Each event whose own date list
 * contains that day goes to the mapper, and every non-null result is wrapped with a click handler.
 * The result is a mutable list in the same order as the input.
 */
package events

import app.eventdetails.EventsListing
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import park.events.EventMapper
import java.util.Date

class EventListBuilder(
    private val eventsMapper: EventMapper,
) {

    /**
     * Maps the events taking place on [date] to list items, skipping those the mapper rejects.
     */
    fun buildEventItems(
        date: Date,
        events: List<EventsDataResponse>,
        savedEventIds: Set<String>,
        onClick: (EventsDataResponse) -> Unit,
        onFavoriteClick: (EventsDataResponse, Date) -> Unit
    ) = mutableListOf<EventsListing.Event>().apply {
        // contains relies on Date equality, which compares exact milliseconds, so date must match
        // a list entry to the millisecond and not merely fall on the same day.
        events.forEach { event ->
            if (event.datesList().contains(date)) {
                val mappedEvent =
                    eventsMapper.mapEvent(event, date, savedEventIds, onClick, onFavoriteClick)
                // A null from the mapper drops the event. The wrapper's onClick passes the raw
                // response, not the mapped model, while onFavoriteClick reaches only the mapper.
                mappedEvent?.let {
                    add(
                        EventsListing.Event(
                            onClick = {
                                onClick.invoke(event)
                            },
                            model = it
                        )
                    )
                }
            }
        }
    }
}
