/*
 * Serves a park's events through a cache-first fetch helper and reshapes the result for callers.
 * Both public methods read the park cache, take its new-data flag and its stored-events flag, and
 * hand them to NetworkBoundFetch together with a remote loader and a DAO-backed local loader. The
 * remote path downloads every page in order, updates saved-event reminders, replaces the park's
 * stored rows, clears the park's EVENTS cache entry and then emits the list. Results are sorted by
 * date; the date-range variant also filters them.
 */
package app.di.factories2

import app.cache.policy.NetworkBoundFetch
import app.error.DateUtils.startOfDay
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse.Companion.filterByDates
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse.Companion.sortByDateTime
import app.error.ScreenListener
import app.data.dao.EventsDao
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.NpsApi
import app.park.repository.ParkVisitsApi
import java.util.Date
import java.util.TimeZone

/**
 * Cache-first events repository: serves stored events and refreshes them from the network
 * when the park cache reports new data.
 */
class EventsRepository(
    private val networkService: NpsApi,
    private val eventsDao: EventsDao,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener,
    private val savedEventReminderScheduler: SavedEventReminderScheduler,
) : ParkVisitsApi {

    override fun getVisitsBetween(
        parkCode: String,
        dateStart: Date,
        dateEnd: Date?,
    ): Observable<List<EventsDataResponse>> =
        parkCacheRepository.getParkCache(parkCode).flatMapObservable {
            // The cache value is a pair: the second part is the new-data flag and the first
            // carries eventsStored, and the two are passed on as concatRemote and
            // mightShouldFetchRemote.
            val hasNewData = it.second
            val eventsStored = it.first.eventsStored
            NetworkBoundFetch.fetchCombined(
                concatRemote = hasNewData,
                mightShouldFetchRemote = eventsStored,
                remoteDataSource = { fetchAndStore(parkCode) },
                localDataSource = { eventsDao.getByParkCode(parkCode).toMaybe() },
                requestTracker = appErrorTracker,
                requestKey = ScreenListener.Screen.ParkEventsScreen(parkCode),
            )
        }.map { events ->
            val normalizedStart = dateStart.startOfDay(TimeZone.getDefault())
            // A null end date stays null and is passed to filterByDates unchanged; a non-null end
            // is cut to the start of its day in the device time zone, just like the start.
            val normalizedEnd = dateEnd?.let { it.startOfDay(TimeZone.getDefault()) }
            val filtered = events.filterByDates(normalizedStart, normalizedEnd)
            // The normalized start is also passed to the sort as its reference date, unlike get,
            // which sorts without one.
            filtered.sortByDateTime(
                dateStart.startOfDay(TimeZone.getDefault()),
            )
        }

    /**
     * Uses the same fetch setup as getVisitsBetween, but with the ParkEventsList request key and
     * with no date filtering.
     */
    override fun get(parkCode: String): Observable<List<EventsDataResponse>> =
        parkCacheRepository.getParkCache(parkCode).flatMapObservable {
            val hasNewData = it.second
            val eventsStored = it.first.eventsStored
            NetworkBoundFetch.fetchCombined(
                concatRemote = hasNewData,
                mightShouldFetchRemote = eventsStored,
                remoteDataSource = { fetchAndStore(parkCode) },
                localDataSource = { eventsDao.getByParkCode(parkCode).toMaybe() },
                requestTracker = appErrorTracker,
                requestKey = ScreenListener.Screen.ParkEventsList(parkCode),
            )
        }.map { events -> events.sortByDateTime() }

    /**
     * The cache entry is cleared only after fetchAllPages has fetched and saved every page, so if
     * any request or the save fails, clearCache is never reached.
     */
    private fun fetchAndStore(parkCode: String): Single<List<EventsDataResponse>> =
        fetchAllPages(parkCode)
            .flatMap { events ->
                parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.EVENTS)
                    .andThen(Single.just(events))
            }

    // Requests pages of 1000 until a page reports fewer than 1000 items, then stores the combined list.
    private fun fetchAllPages(parkCode: String): Single<List<EventsDataResponse>> =
        Observable.range(1, Int.MAX_VALUE)
            .concatMapSingle { page ->
                networkService.getEvents(page, 1000, parkCode)
                    .subscribeOn(Schedulers.io())
            }
            .takeUntil(Predicate { response: EventsResponse -> (response.pagesize ?: 0) < 1000 })
            .map { response -> response.events ?: emptyList() }
            .flatMapIterable { events -> events }
            .toList()
            .flatMap { combined ->
                runCatching { savedEventReminderScheduler.updateReminders(combined) }
                // runCatching lets the save go ahead even when updating reminders throws; the
                // delete-and-upsert runs before the combined list is emitted.
                saveEvents(parkCode, combined).andThen(Single.just(combined))
            }

    private fun saveEvents(
        parkCode: String,
        events: List<EventsDataResponse>,
    ): Completable {
        val taggedEvents = tagWithPark(events, parkCode)
        // Deleting the park's rows before the upsert drops events that the latest download no
        // longer contains, so the table holds exactly this result.
        return eventsDao.deleteByParkCode(parkCode)
            .andThen(eventsDao.upsertAll(taggedEvents))
    }

    private fun tagWithPark(
        events: List<EventsDataResponse>,
        parkCode: String,
    ): List<EventsDataResponse> =
        events.map { e ->
            e.apply {
                // apply changes each response object in place and returns it, so the caller's list
                // shares these same changed objects.
                this.parkCode = parkCode
                // These fields are overwritten with fixed values, so every stored event gets the
                // same defaults whatever the response held.
                isGlobalEvents = "false"
                globalDate = ""
                position = 0
            }
        }
}
