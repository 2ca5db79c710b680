/*
 * Converts a raw event response into a display model for one reference date. mapEvent picks the
 * event's next valid date and uses that date for the shown month and day, the favorite lookup, the
 * cancellation check and the favorite callback. buildTimes supplies the time rows. An event with
 * no next valid date yields null.
 */
package park.events

import app.design.events.EventModel
import app.format.TextFormatter
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import java.util.Date

class EventMapper {

    /**
     * Map an EventsDataResponse to an EventModel for display.
     */
    fun mapEvent(
        event: EventsDataResponse,
        date: Date,
        savedEventIds: Set<String>,
        onClick: (EventsDataResponse) -> Unit,
        onFavoriteClick: (EventsDataResponse, Date) -> Unit
    ): EventModel? {
        // Use the next valid date for this event
        val validDate = event.getNextValidDate(date) ?: return null

        // Favorite status is matched on an id built from both the event id and the chosen date,
        // not on the event id alone.
        val savedId = SavedEventsDataResponse.buildSavedId(event.id, validDate)

        // The model id is the plain event id, while the shown date is the next valid date rather
        // than the date passed in.
        return EventModel(
            id = event.id,
            date = TextFormatter.run {
                EventModel.Date(
                    month = formatMonthAbbrev(validDate),
                    day = formatDayOfMonth(validDate)
                )
            },
            parkName = event.parkfullname,
            category = event.category,
            title = event.title,
            tags = event.tags.orEmpty(),
            times = buildTimes(event),
            favorite = savedEventIds.contains(savedId),
            isRecurring = event.isrecurring == "true",
            isCancelled = event.isCancelledOn(validDate),
            isAmerica250Event = event.isAmerica250Event(),
            onFavoriteClick = { onFavoriteClick(event, validDate) },
            onClick = { onClick(event) }
        )
    }

    /**
     * Structured time slots come first; the free-text time info is used only when there are none.
     */
    private fun buildTimes(event: EventsDataResponse): List<EventModel.Time>? {
        val times = (event.times ?: emptyList()).map { timeObject ->
            EventModel.Time(
                timeStart = timeObject.timeStart,
                timeEnd = timeObject.timeend,
                sunsetEnd = timeObject.sunsetend,
                sunriseStart = timeObject.sunrisestart
            )
        }

        val timesList = times.toMutableList()
        if (timesList.isEmpty()) {
            // Blank or whitespace-only time info counts as absent and adds no row.
            val timeInfo = event.timeinfo?.takeIf { it.isNotBlank() }
            // The fallback row puts the same text in both start and end, with no sunrise or sunset
            // values.
            if (timeInfo != null) timesList.add(
                EventModel.Time(
                    timeInfo,
                    timeInfo,
                    null,
                    null
                )
            )
        }

        // Returns null rather than an empty list when neither slots nor time info exist.
        return timesList.ifEmpty { null }
    }
}
