/*
 * Serves paged event lists for one day and caches only today's pages locally. eventsOn picks a
 * path by date: today's events go through NetworkBoundFetch with a Room-style DAO as the local
 * source, and other days call the network directly. A per-page fetch timestamp in
 * SharedPreferences decides when today's cache is stale. It is written only after the page's
 * events have been tagged with position and date and upserted. Every network fetch also passes its
 * events to the reminder scheduler.
 */
package app.events2

import android.content.Context
import android.content.SharedPreferences
import app.cache.policy.NetworkBoundFetch
import app.data.dao.EventsDao
import app.error.DateUtils
import app.error.ScreenListener
import app.network.NpsApi
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventsRepository(
    private val networkService: NpsApi,
    private val eventsDao: EventsDao,
    context: Context,
    private val requestTracker: ScreenListener,
    private val savedEventReminderScheduler: SavedEventReminderScheduler
) : EventsByDateSource {

    companion object {
        /**
         * Page size used for both the API limit and the local LIMIT/OFFSET, so remote and cached
         * pages line up.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * The preferences file is named after the class's simple name and holds only fetch timestamps.
     */
    private val preferences: SharedPreferences = context
        .getSharedPreferences(
            EventsRepository::class.simpleName!!,
            Context.MODE_PRIVATE
        )

    override fun eventsOn(
        date: Date,
        page: Int
    ): Observable<List<EventsDataResponse>> = run {
        val formattedDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        // Reads the key "fetch_<formattedDate>_<page>"; null means this page has no recorded
        // fetch.
        val lastFetchTime: Long? = getLastFetchTime(formattedDate, page)
        val currentTime: Long = System.currentTimeMillis()

        // Date.equals compares exact milliseconds, so the cached path is taken only when the given
        // date equals the instant returned by today().
        if (date == today()) {
            // Refetch when this page was never fetched or the last fetch is over an hour old
            val shouldFetchRemote: Boolean = lastFetchTime == null ||
                (currentTime - lastFetchTime) > 1 * 60 * 60 * 1000L

            NetworkBoundFetch.fetchCombined(
                concatRemote = shouldFetchRemote,
                mightShouldFetchRemote = lastFetchTime != null,
                remoteDataSource = { fetchEvents(formattedDate, page, true) },
                localDataSource = {
                    eventsDao.getGlobalEventsByDate(
                        formattedDate,
                        PAGE_SIZE,
                        (page - 1) * PAGE_SIZE
                    ).toMaybe()
                },
                requestTracker = requestTracker,
                requestKey = ScreenListener.Screen.GlobalEvents
            ).map { it.sortByPosition() }
        } else {
            // Past and future dates skip the cache: nothing is persisted, no timestamp is saved
            // and no sort is applied.
            this.fetchEvents(formattedDate, page, false).toObservable()
        }
    }

    private fun fetchEvents(
        date: String,
        page: Int,
        saveResponse: Boolean
    ): Single<List<EventsDataResponse>> =
        this.networkService.getEventsByDate(
            page,
            date,
            date,
            PAGE_SIZE
        )
            .map(EventsListMapper.getInstance())
            .flatMap {
                eventList: List<EventsDataResponse> ->
                run {
                    // A failure in updating reminders is swallowed so the fetched list is still
                    // emitted and saved.
                    runCatching {
                        savedEventReminderScheduler.updateReminders(eventList)
                    }

                    (if (saveResponse) eventList.persistEvents(date, page)
                    else Completable.complete())
                        .andThen(Single.just(eventList))
                }
            }
            .subscribeOn(Schedulers.io())

    private fun getLastFetchTime(
        date: String,
        page: Int
    ): Long? =
        this.preferences.getLong(
            String.format(
                "fetch_%s_%s",
                date,
                page.toString()
            ),
            0L
        )
            .let {
                run {
                    // getLong defaults to 0 when the key is absent, so a stored 0 reads the same
                    // as never fetched.
                    if (it == 0L) {
                        return null
                    }
                    it
                }
            }

    private fun saveFetchTime(
        date: String,
        page: Int
    ): Unit {
        // apply() writes asynchronously; the in-memory value is visible to the next
        // getLastFetchTime at once.
        this.preferences.edit()
            .putLong(
                String.format(
                    "fetch_%s_%s",
                    date,
                    page.toString()
                ),
                System.currentTimeMillis()
            )
            .apply()
    }

    private fun List<EventsDataResponse>.sortByPosition(): List<EventsDataResponse> {
        return sortedWith(PositionComparator())
    }

    private fun List<EventsDataResponse>.persistEvents(
        date: String,
        page: Int
    ): Completable = tagEvents(
        page = page,
        date = date
    )
        .let { eventList: List<EventsDataResponse> ->
            eventsDao.deleteGlobalEventsExcept(date)
                .andThen(eventsDao.upsertAll(eventList))
                .andThen(Completable.fromAction { saveFetchTime(date, page) })
        }

    private fun List<EventsDataResponse>.tagEvents(
        page: Int,
        date: String
    ): List<EventsDataResponse> {
        // The events are mutated in place and returned in the same list.
        return mapIndexed { index, event ->
            event.apply {
                // Global position across pages: page 2, index 5 gives (2 - 1) * 20 + 5 = 25.
                position = (page - 1) * PAGE_SIZE + index
                isGlobalEvents = "true"
                globalDate = date
            }
        }
    }

    private fun today(): Date = DateUtils.today()

    private class EventsListMapper private constructor() : Function<EventsResponse, List<EventsDataResponse>> {
        companion object {
            @JvmStatic
            fun getInstance(): EventsListMapper {
                return EventsListMapper()
            }
        }

        override fun apply(eventsResponse: EventsResponse): List<EventsDataResponse> {
            // A response with null events maps to an empty list.
            return eventsResponse.events ?: emptyList()
        }
    }

    private class PositionComparator : Comparator<EventsDataResponse> {
        override fun compare(
            eventOne: EventsDataResponse,
            eventTwo: EventsDataResponse
        ): Int = compareValues(eventOne.position, eventTwo.position)
    }
}
