package app.events

import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.core.Observable

interface VisitEventQuery {
    /**
     * Source of the events in a [Result].
     */
    enum class Scope {
        Nearby,
        Global,
    }

    /**
     * Result of an event query, with the events and the source they came from.
     *
     * @property events The list of events returned by the query
     * @property source The source the events were retrieved from (Nearby or Global)
     */
    data class Result(
        val events: List<EventsDataResponse>,
        val source: Scope,
    )

    /**
     * The events argument defaults to an empty list. Each emitted Result says whether its events
     * came from Nearby or Global.
     */
    operator fun invoke(parkCodes: List<String> = emptyList()): Observable<Result>
}
