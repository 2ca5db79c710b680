/*
 * Drives a paged events list for one selected day. It loads pages of events for that date from an
 * Rx source and caches each page by date and page number. It then merges the cached pages with the
 * saved-event IDs into display items and publishes an immutable EventsListing through LiveData.
 * The callbacks inside that listing (pickers, dialog, scroll end, retry, back, event and favorite
 * clicks) lead back into the private methods here. Data flows loadCurrentPage → applySavedEvents →
 * updateUiState. internalState.isLoadingPage allows one page load at a time, so every finish or
 * cancellation must reset it. Changing the date cancels in-flight work, shows Loading and restarts
 * at page 1, reusing any cached pages.
 */
package app.events6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.DateUtils
import app.context2.ErrorMapper
import app.eventdetails.EventsListing
import app.events.navigation.EventsListingNavigator
import app.events2.EventsByDateSource
import app.park.SavedEventsToggler
import app.permission.PermissionFlow
import app.resources2.Result
import app.tracking.NpsCalendarTracking
import calendar.EventsCalendarModel
import delegates.LiveDataDelegate
import events.EventListBuilder
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.TimeZone

class EventsListViewModel(
    private val npsCalendarTracking: NpsCalendarTracking,
    private val eventsRepository: EventsByDateSource,
    private val parkSavedEventsRepository: ParkSavedEventsRepository,
    private val toggleSavedEventUseCase: SavedEventsToggler,
    private val eventsListingMapper: EventListBuilder,
    private val errorMapper: ErrorMapper
) : ViewModel() {

    /**
     * Worked example: a page of 20 items sets footerLoading, so scrolling to the end asks for the
     * next page, while a page of 13 hides the footer and ends paging for that date.
     */
    companion object {
        // A full page means further pages may follow.
        private const val PAGE_SIZE = 20
    }

    /**
     * Three separate disposable groups let a new page load or date change cancel its own work
     * without dropping favorite toggles still in flight.
     */
    private val pageLoadDisposables = CompositeDisposable()
    private val savedEventsDisposables = CompositeDisposable()
    private val favoriteDisposables = CompositeDisposable()

    /**
     * Assigned from outside, passed unchanged to toggleSaved and set to null in onCleared.
     */
    var eventsFilter: PermissionFlow? = null
    var eventsView: EventsListingNavigator? = null
    /**
     * The copy() calls made on this class are shallow, so every copy shares the same events
     * HashMap, and pages written into it persist across copies and across date changes.
     */
    data class InternalState(
        val events: HashMap<Key, List<EventsDataResponse>>,
        val isLoadingPage: Boolean
    ) {
        /**
         * Keys match only when the Date values are equal to the millisecond. setSelectedDate
         * normalizes to the start of the day, so choosing the same day again finds the pages
         * already cached for it.
         */
        data class Key(val date: Date, val page: Int)
    }

    private val today: Date = DateUtils.today()
    /**
     * The start picker is enabled here only if isDateAllowed(today) holds. The selectable-date
     * rule rejects any day whose start isOlderThanSixDays.
     */
    private val initUiState = EventsListing(
        calendar = EventsCalendarModel(
            date = today,
            startPickerBtn = EventsCalendarModel.Btn(
                enabled = isDateAllowed(today),
                onClick = ::onStartPickerClick
            ),
            endPickerBtn = EventsCalendarModel.Btn(
                enabled = true,
                onClick = ::onEndPickerClick
            ),
            dialogVisible = false,
            onDialogClick = ::onDialogClick,
            onDateSelected = ::onDateSelected,
            selectableDateRules = listOf({ time: Long ->
                !DateUtils.isOlderThanSixDays(DateUtils.startOfDayFromMillis(time))
            })
        ),
        footerLoading = false,
        events = Result.Loading(),
        onRetry = ::onRetry,
        onScrolledToEnd = ::onScrolledToEnd,
        onBackClick = ::onBackClick
    )

    private val uiStateData = MutableLiveData(initUiState)
    private val uiStateDelegate = LiveDataDelegate(uiStateData)
    val state: LiveData<EventsListing> by uiStateDelegate

    private var internalState = InternalState(HashMap(), false)

    init {
        npsCalendarTracking.initialize()
        // This runs after today, initUiState, uiStateData and internalState are initialized,
        // because they are declared above the init block. loadCurrentPage reads uiStateData and
        // internalState, so moving this block higher would hit uninitialized fields.
        loadCurrentPage()
    }

    /**
     * Checks the day before the given date, since the start picker steps back one day. For date D
     * it is true only when D minus 1 day is not older than six days.
     */
    private fun isDateAllowed(date: Date): Boolean {
        val minDate = DateUtils.addDays(date, -1)
        return !DateUtils.isOlderThanSixDays(minDate)
    }

    private fun EventsListing.clearEventItems(): EventsListing {
        return copy(footerLoading = false, events = Result.Loading())
    }

    private fun EventsListing.hideSelectedDate(): EventsListing {
        return copy(calendar = calendar.copy(dialogVisible = false))
    }

    private fun EventsListing.showSelectedDate(): EventsListing {
        return copy(calendar = calendar.copy(dialogVisible = true))
    }

    private fun EventsListing.applyDateSelection(selectedDateStart: Date): EventsListing {
        val updatedCalendar = calendar.copy(
            date = selectedDateStart,
            startPickerBtn = calendar.startPickerBtn.copy(enabled = isDateAllowed(selectedDateStart)),
            endPickerBtn = calendar.endPickerBtn.copy(enabled = true),
            dialogVisible = false
        )
        return copy(
            calendar = updatedCalendar,
            footerLoading = false,
            events = Result.Loading()
        )
    }

    private fun EventsListing.showLoadError(error: Throwable): EventsListing {
        return copy(
            footerLoading = false,
            events = Result.Error(errorMapper.toMessage(error))
        )
    }

    private fun EventsListing.finishLoading(): EventsListing {
        return copy(footerLoading = false)
    }

    /**
     * If the current value is null, the result stays null. LiveData.value must be set on the main
     * thread, which is why every subscription switches there before calling this.
     */
    private fun updateUiState(transform: EventsListing.() -> EventsListing) {
        val currentUiState = uiStateData.value
        uiStateData.value = currentUiState?.transform()
    }

    // Loads the next page for the selected date, from the cache when it is already there.
    private fun loadCurrentPage() {
        val currentUiState = uiStateData.value ?: return
        val date = currentUiState.calendar.date
        if (internalState.isLoadingPage) return

        internalState = internalState.copy(isLoadingPage = true)

        // Captured before the list is cleared, so the error handler can tell whether anything was
        // already shown.
        val currentItems = currentUiState.events.getOrNull()
        // Example: with the list in Success and pages 1 and 2 cached for this date, the count is 2
        // and page 3 comes next. After a date change the list is Loading, so the count is 0 and
        // page 1 is next.
        val currentPage =
            if (currentUiState.events is Result.Success) {
                internalState.events.keys.count { it.date == date }
            } else {
                0
            }

        val nextPage = currentPage + 1
        if (currentPage == 0) {
            // Starting over at page 1 replaces the list with Loading and hides the footer.
            updateUiState { clearEventItems() }
        }

        pageLoadDisposables.clear()

        val pageKey = InternalState.Key(date, nextPage)
        val cachedPage = internalState.events[pageKey]

        // A cached page skips the network. The full-page test applies only to that page's size.
        if (cachedPage != null) {
            applySavedEvents(date, cachedPage.size == PAGE_SIZE)
            internalState = internalState.copy(isLoadingPage = false)
            return
        }

        // The request runs on the io thread; each page is written into the shared HashMap in place
        // on the main thread, so the cache holds every page received before the request finished
        // or was cancelled.
        val disposable = (eventsRepository.eventsOn(date, nextPage) as Observable<List<EventsDataResponse>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { nextItems ->
                val loadedState = internalState
                val newKey = InternalState.Key(date, nextPage)
                loadedState.events[newKey] = nextItems
                internalState = loadedState
                // Passing the list on lets lastOrError hand only the final emitted list to the
                // subscriber. A source that completes without items goes to the error branch
                // instead.
                nextItems
            }
            .lastOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { selectedItems ->
                    val hasMorePages = selectedItems.size == PAGE_SIZE
                    applySavedEvents(date, hasMorePages)
                    internalState = internalState.copy(isLoadingPage = false)
                },
                { error ->
                    if (currentItems.isNullOrEmpty()) {
                        // With nothing on screen, a full error state with retry is shown.
                        // Otherwise the loaded items stay and only the footer is hidden, which
                        // also stops onScrolledToEnd from loading again.
                        updateUiState { showLoadError(error) }
                    } else {
                        updateUiState { finishLoading() }
                    }
                    // Without this reset, every later loadCurrentPage would return early.
                    internalState = internalState.copy(isLoadingPage = false)
                }
            )

        // Tracked so setSelectedDate and onCleared can cancel the request.
        pageLoadDisposables.add(disposable)
    }

    private fun applySavedEvents(date: Date, hasMorePages: Boolean) {
        // Drops the previous subscription, so only the latest date's list reaches the UI.
        savedEventsDisposables.clear()

        // A failing saved-events source becomes an empty list, so the events still appear, just
        // with no item marked as saved.
        val disposable = parkSavedEventsRepository.getAll()
            .onErrorReturnItem(emptyList())
            .map { savedEntities ->
                val loadedItems = internalState.events
                    .filter { it.key.date == date }
                    .toSortedMap(compareBy { it.page })
                    .values
                    .flatten()

                val savedEventIds = savedEntities.mapTo(mutableSetOf()) { it.id }

                eventsListingMapper.buildEventItems(
                    date = date,
                    events = loadedItems,
                    savedEventIds = savedEventIds,
                    onClick = ::onEventClick,
                    onFavoriteClick = ::onEventFavoriteClick
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    updateUiState {
                        // footerLoading carries hasMorePages, which is the flag onScrolledToEnd
                        // checks before loading more.
                        copy(
                            footerLoading = hasMorePages,
                            events = Result.Success(items)
                        )
                    }
                },
                { error ->
                    updateUiState {
                        // Reached when building the items, or anything else upstream, fails.
                        copy(
                            footerLoading = false,
                            events = Result.Error(errorMapper.toMessage(error))
                        )
                    }
                }
            )

        savedEventsDisposables.add(disposable)
    }

    private fun onBackClick() {
        eventsView?.closeListing()
    }

    private fun onDateSelected(time: Long?) {
        // A null time means the dialog closed without a choice, so only the dialog is hidden.
        if (time == null) {
            updateUiState { hideSelectedDate() }
        } else {
            val selectedDate = DateUtils.startOfDayFromMillis(time)
            setSelectedDate(selectedDate)
        }
    }

    private fun onDialogClick() {
        updateUiState { showSelectedDate() }
    }

    private fun onEndPickerClick() {
        val currentUiState = uiStateData.value ?: return
        // Steps forward one day. This code sets no upper limit.
        val selectedDate = DateUtils.addDays(currentUiState.calendar.date, 1)
        setSelectedDate(selectedDate)
    }

    private fun onEventClick(event: EventsDataResponse) {
        // The date is null only when there is no UI state.
        val selectedDate = uiStateData.value?.calendar?.date
        eventsView?.openEventDetails(event, selectedDate)
    }

    private fun onEventFavoriteClick(item: EventsDataResponse, date: Date) {
        // Failures are swallowed by onErrorComplete, and the empty subscribe ignores completion.
        val disposable = toggleSavedEventUseCase.toggleSaved(item, date, eventsFilter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { }

        favoriteDisposables.add(disposable)
    }

    private fun onRetry() {
        loadCurrentPage()
    }

    private fun onScrolledToEnd() {
        val currentUiState = uiStateData.value
        // Loads only when no page is loading and the last page was full. With a null state the
        // default is true, but loadCurrentPage then returns at once.
        val shouldLoad = !internalState.isLoadingPage && (currentUiState?.footerLoading ?: true)

        if (shouldLoad) {
            loadCurrentPage()
        }
    }

    private fun onStartPickerClick() {
        val currentUiState = uiStateData.value ?: return
        // Repeats the button's enabled check, so the date never moves back past the six-day limit
        // even if the callback fires.
        if (!isDateAllowed(currentUiState.calendar.date)) return
        val selectedDate = DateUtils.addDays(currentUiState.calendar.date, -1)
        setSelectedDate(selectedDate)
    }

    private fun setSelectedDate(date: Date) {
        // Normalizing to the start of the day in the default time zone makes cache keys and picker
        // checks compare whole days.
        val selectedDateStart = with(DateUtils) { date.startOfDay(TimeZone.getDefault()) }

        pageLoadDisposables.clear()
        savedEventsDisposables.clear()
        // The cancelled request will never reach its reset, so the flag must be cleared here or
        // the new load would be skipped.
        internalState = internalState.copy(isLoadingPage = false)

        // applyDateSelection sets events to Loading, which makes the following load start at page
        // 1.
        updateUiState { applyDateSelection(selectedDateStart) }
        loadCurrentPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the references lets the view and filter be collected after this ViewModel ends.
        eventsView = null
        eventsFilter = null
        pageLoadDisposables.clear()
        savedEventsDisposables.clear()
        favoriteDisposables.clear()
    }
}
