/*
 * Loads the user's saved events, keeps those dated yesterday or later, fetches event details from
 * the DAO one day at a time, and publishes the ordered EventModel list through eventsState. The
 * load subscribes to repository.getAll() at construction; each new emission restarts the detail
 * lookup. Favorite taps from the list go through repository.toggle, and each success posts a
 * one-shot RemovedFavoriteEvent on undoRemoveEvent; onUndoRemove passes it back to toggle again.
 * Navigation needs setView to be called first, and onCleared drops the view and disposes all
 * pending work.
 */
package app.ui.saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.ErrorMapper
import app.data.dao.EventsDao
import app.design.events.EventModel
import app.error.DateUtils
import app.error.DateUtils.startOfDay
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse.Companion.sortByDateTime
import app.resources2.Result
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.SavedEventsDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import once.OneShotValue
import park.events.EventMapper
import java.util.Date
import java.util.TimeZone

class SavedEventsViewModel(
    private val repository: ParkSavedEventsRepository,
    private val eventsDao: EventsDao,
    private val eventsMapper: EventMapper,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    /**
     * Navigation callbacks silently do nothing while this is null, before setView is called and
     * after onCleared.
     */
    private var view: SavedEventsNavigator? = null
    /**
     * Starts as Loading so observers show a loading state until the first list or error arrives.
     */
    private val eventsStateSource = MutableLiveData<Result<List<EventModel>>>(Result.Loading())
    private val eventsStateDelegate = LiveDataDelegate(eventsStateSource)

    val eventsState: LiveData<Result<List<EventModel>>> by eventsStateDelegate

    private val undoRemoveEventSource = MutableLiveData<OneShotValue<RemovedFavoriteEvent>>()
    private val undoRemoveEventDelegate = LiveDataDelegate(undoRemoveEventSource)

    val undoRemoveEvent: LiveData<OneShotValue<RemovedFavoriteEvent>> by undoRemoveEventDelegate

    private val loadDisposables = CompositeDisposable()
    private val toggleDisposables = CompositeDisposable()
    /**
     * Saved ids with a toggle in flight. add() returns false for an id already present, so
     * repeated taps are ignored until doFinally removes the id after success, error or disposal.
     */
    private val pendingToggleIds = linkedSetOf<String>()

    init {
        loadSavedEvents()
    }

    private fun loadSavedEvents() {
        loadDisposables.clear()
        // switchMapSingle disposes a detail lookup that is still running when getAll() emits a
        // newer list, so an outdated result never overwrites a newer one. Any error ends the
        // subscription and leaves eventsState in Error.
        loadDisposables.add(
            repository.getAll()
                .subscribeOn(Schedulers.io())
                .switchMapSingle { savedEvents -> loadSavedEntries(savedEvents) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { items ->
                        eventsStateSource.value =
                            Result.Success(items)
                    },
                    { throwable ->
                        eventsStateSource.value =
                            Result.Error(errorMapper.map(throwable))
                    }
                )
        )
    }

    private fun notifyViewFavoriteClick(eventsDataResponse: EventsDataResponse, selectedDate: Date) =
        view?.openEventDetails(eventsDataResponse, selectedDate)

    private fun onEventFavoriteClick(eventsDataResponse: EventsDataResponse, selectedDate: Date) {
        val savedId = SavedEventsDataResponse.buildSavedId(eventsDataResponse.id, selectedDate)
        if (!pendingToggleIds.add(savedId)) return
        // Errors are swallowed, so the undo value is posted only when the toggle succeeds.
        toggleDisposables.add(
            repository.toggle(eventsDataResponse, selectedDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { pendingToggleIds.remove(savedId) }
                .subscribe({ postUndoRemoveEvent(eventsDataResponse, selectedDate) }, {})
        )
    }

    private fun postUndoRemoveEvent(eventsDataResponse: EventsDataResponse, selectedDate: Date) {
        undoRemoveEventSource.value =
            OneShotValue(RemovedFavoriteEvent(eventsDataResponse, selectedDate))
    }

    // Undo passes the previously-removed favorite back; re-toggling adds it back to saved entries.
    fun onUndoRemove(removedFavoriteEvent: RemovedFavoriteEvent) {
        val savedId = SavedEventsDataResponse.buildSavedId(
            removedFavoriteEvent.event.id,
            removedFavoriteEvent.selectedDate
        )
        // Same duplicate guard as the list toggle. Success and failure are both ignored, so
        // nothing else is posted.
        if (!pendingToggleIds.add(savedId)) return
        toggleDisposables.add(
            repository.toggle(removedFavoriteEvent.event, removedFavoriteEvent.selectedDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { pendingToggleIds.remove(savedId) }
                .subscribe({}, {})
        )
    }

    private fun sortEventsByDate(
        eventsById: Map<String, EventsDataResponse>,
        date: Date
    ): Map<String, Int> {
        // Turns the order from sortByDateTime into ranks. For example, sorted [B, A] gives {B=0,
        // A=1}.
        return eventsById.values.toList().sortByDateTime(date)
            .mapIndexed { index, event -> event.id to index }
            .toMap()
    }

    private fun loadSavedEntries(
        savedEvents: List<SavedEventsDataResponse>
    ): Single<List<EventModel>> {
        // Cutoff is today minus one day. An entry dated yesterday is kept; one from two days ago
        // is dropped.
        val cutoffDate = getCutoffDate()
        // Entries with dates that fail to parse are dropped. The stable sort keeps repository
        // order among entries on the same day.
        val entries = savedEvents.asSequence()
            .mapNotNull { response ->
                toSavedEntry(response)
            }
            .filter { entry ->
                isUpcoming(cutoffDate, entry)
            }
            .sortedWith(SavedEntryDateComparator())
            .toList()

        // Returns an empty list so the UI gets Success(empty) instead of staying in Loading.
        if (entries.isEmpty()) {
            return Single.just(emptyList())
        }

        val savedIds = entries.map { entry -> entry.savedId }.toSet()
        // groupBy keeps the order in which keys first appear, so the groups stay in ascending date
        // order.
        val entriesByDate = entries.groupBy { entry -> entry.date }

        // concatMapSingle runs one DAO lookup per date in sequence and keeps date order.
        // flatMapIterable and toList then join the groups into one list.
        return Observable.fromIterable(entriesByDate.entries)
            .concatMapSingle { (date, eventsForDate) ->
                val eventIds = eventsForDate.map { entry ->
                    entry.eventId
                }.toSet()
                fetchEventsById(date, eventIds)
                    .map { eventsById ->
                        val orderByEventId = sortEventsByDate(eventsById, date)
                        // An entry missing from the rank map sorts last through Int.MAX_VALUE.
                        // Entries whose event was not returned, or for which the mapper gives
                        // null, are dropped.
                        eventsForDate.sortedWith(
                            compareBy { entry ->
                                orderByEventId[entry.eventId] ?: Int.MAX_VALUE
                            }
                        )
                            .mapNotNull { entry ->
                                val event = eventsById[entry.eventId] ?: return@mapNotNull null

                                // The model id becomes the saved id, so the same event saved on
                                // two dates gives two distinct items.
                                eventsMapper.mapEvent(
                                    event = event,
                                    date = entry.date,
                                    savedEventIds = savedIds,
                                    onClick = { notifyViewFavoriteClick(it, entry.date) },
                                    onFavoriteClick = { savedEvent, selectedDate ->
                                        onEventFavoriteClick(savedEvent, selectedDate)
                                    }
                                )?.copy(id = entry.savedId)
                            }
                    }
            }
            .flatMapIterable { it }
            .toList()
    }

    private fun isUpcoming(cutoffDate: Date, entry: SavedEntry): Boolean {
        return !entry.date.before(cutoffDate)
    }

    private fun toSavedEntry(response: SavedEventsDataResponse): SavedEntry? {
        val parsedDate = SavedEventsDataResponse.parseDate(response.date) ?: return null
        // Moving to the start of the day in the default time zone makes same-day saves group
        // together and compare cleanly with the cutoff.
        val normalizedDate = parsedDate.startOfDay(TimeZone.getDefault())
        return SavedEntry(
            savedId = response.id,
            eventId = SavedEventsDataResponse.extractEventId(response.id),
            date = normalizedDate
        )
    }

    /**
     * Skips the DAO call when there are no ids. Events with no valid date on or after the given
     * day are left out of the map.
     */
    private fun fetchEventsById(date: Date, eventIds: Set<String>): Single<Map<String, EventsDataResponse>> {
        if (eventIds.isEmpty()) return Single.just(emptyMap())
        return eventsDao.getByIds(eventIds.toList())
            .map { events ->
                events
                    .filter { event -> event.getNextValidDate(date) != null }
                    .associateBy { event -> event.id }
            }
    }

    private fun getCutoffDate(): Date {
        return DateUtils.addDays(DateUtils.today(), -1)
    }

    fun onViewStopped() = this.view?.finishActivity()

    fun setView(view: SavedEventsNavigator?) {
        this.view = view
    }

    /**
     * Clearing both disposables cancels the in-flight load and toggles. Each toggle's doFinally
     * then releases its pending id.
     */
    override fun onCleared() {
        super.onCleared()
        view = null
        loadDisposables.clear()
        toggleDisposables.clear()
    }

    data class RemovedFavoriteEvent(val event: EventsDataResponse, val selectedDate: Date)

    private data class SavedEntry(val savedId: String, val eventId: String, val date: Date)

    /**
     * Orders entries by date only. Ties are left to the stable sort.
     */
    private class SavedEntryDateComparator : Comparator<SavedEntry> {
        override fun compare(o1: SavedEntry, o2: SavedEntry): Int {
            return compareValues(a = o1.date, b = o2.date)
        }
    }
}
