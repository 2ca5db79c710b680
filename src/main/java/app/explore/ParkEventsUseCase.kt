/*
 * Builds an events result for a list of park codes. It merges each park's events from today
 * onward, drops repeated id-date pairs, sorts them, keeps ten and tags the result Nearby. With no
 * codes, an empty merged list or an error, it returns up to ten of today's global events tagged
 * Global instead.
 */
package app.explore

import app.error.DateUtils
import app.events2.EventsByDateSource
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.core.Observable
import app.park.repository.ParkVisitsApi
import app.events.VisitEventQuery

class ParkEventsUseCase(
    private val eventsRepository:     EventsByDateSource,
    private val parkEventsRepository: ParkVisitsApi,
) : VisitEventQuery {

    override fun invoke(parkCodes: List<String>): Observable<VisitEventQuery.Result> {
        val today = DateUtils.today()

        // Only events whose date list contains today are kept, even though the source is already
        // asked for a one-day range starting today.
        val todayEvents = (eventsRepository.eventsOn(today, 1) as Observable<List<EventsDataResponse>>)
            .map { events ->
                VisitEventQuery.Result(
                    events = events.filter { it.datesList().contains(today) }.take(10),
                    source = VisitEventQuery.Scope.Global,
                )
            }

        // todayEvents is cold, so the global query runs only when it is returned here or used as a
        // fallback below.
        if (parkCodes.isEmpty()) return todayEvents

        // Each park contributes only its last emitted list. lastOrError fails on an empty stream
        // and onErrorReturnItem turns that or any other failure into an empty list, so one bad
        // park does not drop the others.
        val allParkEvents = Observable.fromIterable(parkCodes)
            .flatMapSingle { code ->
                (parkEventsRepository
                    .getVisitsBetween(code, today, null) as Observable<List<EventsDataResponse>>)
                    .lastOrError()
                    .onErrorReturnItem(emptyList())
            }
            .reduce(emptyList<EventsDataResponse>()) { acc, list -> acc + list }
            .map { list ->
                // the same event may come from several parks; keep one per id and date
                val seen = mutableSetOf<String>()
                // flatMapSingle can finish parks in any order, and the dedup keeps the first pair
                // to arrive. seen.add returns false for a repeated key, so two parks both
                // returning event 7 on the same date leave one entry.
                VisitEventQuery.Result(
                    events = with(EventsDataResponse) {
                        list.filter { seen.add("${it.id}-${it.date}") }.sortByDateTime(today)
                    }.take(10),
                    source = VisitEventQuery.Scope.Nearby,
                )
            }
            .toObservable()

        // fall back to today's global events when the parks yield nothing or fail
        return allParkEvents
            .flatMap { result ->
                if (result.events.isEmpty()) todayEvents
                else Observable.just(result)
            }
            .onErrorResumeNext { todayEvents }
    }
}
