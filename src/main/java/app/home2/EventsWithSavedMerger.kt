package app.home2

import app.events.VisitEventQuery
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.functions.BiFunction

object EventsWithSavedMerger : BiFunction<VisitEventQuery.EventsResult, List<EventsDataResponse>, Pair<VisitEventQuery.EventsResult, List<EventsDataResponse>>> {

    override fun apply(
        t1: VisitEventQuery.EventsResult,
        t2: List<EventsDataResponse>
    ): Pair<VisitEventQuery.EventsResult, List<EventsDataResponse>> {
        return combine(
            t1,
            t2
        )
    }

    fun combine(
        eventsResult: VisitEventQuery.EventsResult,
        savedEvents: List<EventsDataResponse>
    ): Pair<VisitEventQuery.EventsResult, List<EventsDataResponse>> {
        // Nothing is filtered or merged here; the query result is always first and the saved list
        // second.
        return eventsResult to savedEvents
    }
}
