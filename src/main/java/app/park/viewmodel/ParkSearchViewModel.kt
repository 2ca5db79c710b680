/*
 * Drives a per-park search screen by holding one ParkSearchState in LiveData and replacing it with
 * modified copies as the park loads, recent searches arrive, the query changes and results come
 * back. startSearchForPark must run first, because almost every handler returns early while
 * parkCode is null. The setters attach optional collaborators, and calls to them are skipped while
 * they are unset. Clicks on results, suggestions, recent searches and shortcuts first ask
 * SearchActions whether it handled the item, and otherwise fall back to openResult or
 * navigateToRecentSearch, which route by item type to analyticsTracker calls or bottom-sheet click
 * handlers. Four CompositeDisposables separate work that is cancelled at different moments.
 */
package app.park.viewmodel

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import delegates.LiveDataDelegate

import app.context2.ErrorMapper as DefaultErrorMapper

import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import app.factory2.SearchItemMapper as ParkParkItemsMapper
import app.factory2.SearchUiFactory as SearchStateMapper

import app.permission.Permission
import app.permission.PermissionFlow as PermissionProvider

import permissionstatus.PermissionStatusUtils

import app.park.data.ParkStore as ParkSearchRecentSearchesRepository
import app.park.data.ParkObservableSource as ParkParkItemsRepository

import app.resources2.Result as Resource

import app.park.items.RecentSearch
import app.park.items.RecentEntity
import app.park.items.ParkItem

import app.analytics2.AnalyticsTracker as SearchInParkRouter

import search.SearchState as ParkSearchState

import app.ui.search.SearchNavigator as SearchInParkTracking

/**
 * Every update reads stateLiveData.value and writes back a copy, so all changes assume main-thread
 * access. When no state has been set yet, most updates silently do nothing.
 */
class ParkSearchViewModel(
    private val recentSearchesRepository: ParkSearchRecentSearchesRepository,
    private val searchRepository: ParkParkItemsRepository,
    private val parkContainerStore: ParkContainerStore,
    private val resultsMapper: ParkParkItemsMapper,
    private val searchStateMapper: SearchStateMapper,
    private val errorMapper: DefaultErrorMapper,
) : ViewModel() {

    // region Fields
    private var parkCode: String? = null
    /**
     * Set only by startSearchForPark. Many openCategory branches return without acting when it is
     * null.
     */
    private var parkName: String? = null
    /**
     * Selects the IN_PARK_MAP search scope, enables the filter chips after park load, allows
     * EVENTS category results to be clicked, and gates the onShortcutSearch callback.
     */
    private var isInDalvoBex: Boolean = false

    /**
     * The single source of screen state. Because writes use value?.copy, an unset value turns
     * every update into a no-op.
     */
    private val stateLiveData = MutableLiveData<ParkSearchState>()
    val state: LiveData<ParkSearchState> by LiveDataDelegate(stateLiveData)

    /**
     * These collaborators are attached after construction and are always called with ?., so a
     * missing one only skips that call. onCleared nulls most of them.
     */
    private var searchCallback: SearchCallback? = null
    private var analyticsTracker: SearchInParkRouter? = null
    private var permissionProvider: PermissionProvider? = null
    private var searchActions: SearchActions? = null
    private var searchTracking: SearchInParkTracking? = null

    /**
     * These flags gate the one-time searchTracking calls (retry and clear). onScreenResumed sets
     * both back to true, so the calls fire again on each resume.
     */
    private var firstSearch: Boolean = true
    private var firstQuery: Boolean = true

    /**
     * parkDisposables holds the current park load. disposables holds recent-search, handler and
     * permission work. searchDisposables holds the current query's request. pageDisposables holds
     * the delayed loading timer.
     */
    private val parkDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private val searchDisposables = CompositeDisposable()
    private val pageDisposables = CompositeDisposable()

    /**
     * Null until the park pipeline emits. openCategory, openItem, findEvent and the address click
     * read it at click time, so they see whatever the latest park load stored.
     */
    private var internalState: InternalState? = null
    /**
     * Built once on first use. Its lambdas capture this ViewModel, and each startSearchForPark
     * copies it with the new parkName.
     */
    private val initialState: ParkSearchState by lazy { buildInitialState() }
    /**
     * Remembers the last shortcut chosen, so tapping the same shortcut again clears the search
     * instead of repeating it.
     */
    private var currentShortcut: SearchStateMapper.ShortcutType? = null

    // endregion

    // region Public Methods

    fun setSearchCallback(callback: SearchCallback) {
        searchCallback = callback
    }

    fun setPermissionProvider(permissionProvider: PermissionProvider) {
        this.permissionProvider = permissionProvider
    }

    fun setSearchRouter(searchRouter: SearchInParkRouter) {
        this.analyticsTracker = searchRouter
    }

    fun setSearchTracking(searchInParkTracking: SearchInParkTracking) {
        this.searchTracking = searchInParkTracking
    }

    fun setSearchActions(callback: SearchActions) {
        this.searchActions = callback
    }

    /**
     * Passing an empty query through updateQueryState may also switch the visible screen. It does
     * not cancel a request already running in searchDisposables.
     */
    fun resetState() {
        currentShortcut = null
        updateQueryState("")
    }

    /**
     * isLocationCategory is passed positionally into trackSearch. When it is false, query
     * tracking, the shortcut callback and saving to recent searches are all skipped.
     */
    fun showShortcutSearch(
        shortcut: SearchStateMapper.ShortcutType,
        query: String,
        isLocationCategory: Boolean,
    ) {
        dispatchCategorySearch(shortcut, query, isLocationCategory)
    }

    /**
     * Does nothing before a park is set. Resetting both flags lets the next query and search
     * report their first-time tracking events again.
     */
    fun onScreenResumed() {
        val code = parkCode ?: return
        searchTracking?.openSection(code)
        firstSearch = true
        firstQuery = true
    }

    /**
     * Showing the map re-checks location permission. That check always sets showSnackbar to true
     * together with the current grant status.
     */
    fun setMapVisible(isMapVisible: Boolean) {
        stateLiveData.value = stateLiveData.value?.copy(isExpanded = isMapVisible)
        if (isMapVisible) {
            updateLocationPermission()
        }
    }

    /**
     * The fields must be assigned before loadPark, which reads parkCode. The state is reset from
     * initialState, so screens left over from a previous park are discarded.
     */
    fun startSearchForPark(parkCode: String, parkName: String, isInDalvoBex: Boolean) {
        currentShortcut = null
        this.parkCode = parkCode
        this.parkName = parkName
        this.isInDalvoBex = isInDalvoBex
        stateLiveData.value = initialState.copy(parkName = parkName)
        loadPark()
    }

    /**
     * Clearing all four containers disposes pending streams, so no subscriber writes state after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        parkDisposables.clear()
        disposables.clear()
        searchDisposables.clear()
        pageDisposables.clear()
        searchActions = null
        searchCallback = null
        permissionProvider = null
        analyticsTracker = null
    }

    // endregion

    // region Internal State Builder

    private fun buildInitialState(): ParkSearchState {
        // The lambdas wire UI events to updateQueryState, cancelSearch, search, closeMap and the
        // permission handlers. Both main-screen sections and the results start as Loading, and the
        // bottom sheet starts as NotAvailable.
        return ParkSearchState(
            "",
            { updateQueryState(it) },
            { cancelSearch() },
            { search() },
            ParkSearchState.Main(Resource.Loading(), Resource.Loading(), emptyList()),
            ParkSearchState.Results("", Resource.Loading()),
            1,
            "",
            ParkSearchState.BottomSheetState.NotAvailable,
            false,
            emptyList(),
            { closeMap() },
            ParkSearchState.Permission(
                false,
                null,
                { requestLocationPermission() },
                { dismissLocationPermission() },
            ),
        )
    }

    // endregion

    // region Park Loading

    private fun loadPark() {
        // Disposes any earlier park load, so a previous park's container cannot overwrite state
        // for the new one.
        parkDisposables.clear()
        val code = parkCode ?: return
        // Only Full containers pass the filter. Each one is turned into shortcut UI plus the
        // result of searchParks, and every Full emission reruns the whole subscriber.
        // onErrorComplete ends the stream quietly on error, which leaves the sections in Loading.
        val disposable = parkContainerStore.getParkContainer(code)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .subscribeOn(Schedulers.io())
            .flatMapSingle { container ->
                val shortcuts = searchStateMapper.createSearchShortcutsUi(container) { shortcut, query ->
                    onShortcutSelected(shortcut, query)
                }
                // Pairs the loaded state with the shortcuts built above, so the subscriber
                // receives both together.
                searchStateMapper.searchParks(code, container).map { it to shortcuts }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { (loadedState, shortcuts) ->
                internalState = loadedState
                // Without a park, no bottom sheet is built and recent searches are never loaded.
                val park = loadedState.park ?: return@subscribe
                val suggestionsSection = stateLiveData.value?.mainScreen ?: return@subscribe
                // Null suggestions become an empty list, so the popular section still moves from
                // Loading to Success.
                val suggestionItems = (loadedState.suggestions ?: emptyList()).map { entity ->
                    ParkSearchState.Main.Popular(entity) { onSuggestionClicked(it) }
                }
                // Builds the bottom sheet with callbacks for toggling sections and for the
                // address, directions and tracking actions.
                stateLiveData.value = stateLiveData.value?.let { current ->
                    val details = searchStateMapper.createParkListItem(
                        park,
                        { toggleSection(it) },
                        { analyticsTracker?.trackScreen(it) },
                        { analyticsTracker?.trackDismiss(it) },
                        {
                            // Picks the first address whose type equals "Physical" ignoring case,
                            // so "PHYSICAL" also matches. When no address matches, nothing is
                            // tracked.
                            val address = (internalState?.park?.addresses ?: emptyList()).firstOrNull {
                                it.type.equals("Physical", ignoreCase = true)
                            }
                            if (address != null) {
                                analyticsTracker?.trackSelect(
                                    park.fullName ?: "",
                                    searchStateMapper.formatAddress(address, " "),
                                )
                            }
                        },
                        {
                            // Reads directionsUrl at click time and skips the call when it is
                            // null.
                            internalState?.park?.directionsUrl?.let { analyticsTracker?.trackError(it) }
                        },
                        { analyticsTracker?.trackError(it) },
                    )
                    // Filter chips are shown only in DalvoBex mode; otherwise the filter list is
                    // empty.
                    current.copy(
                        mainScreen = suggestionsSection.copy(
                            popular = Resource.Success(suggestionItems),
                            quickFilters = shortcuts.quickFilters,
                        ),
                        bottomSheetState = details,
                        filters = if (isInDalvoBex) shortcuts.chips else emptyList(),
                    )
                }
                // Recent searches are loaded only after a park has loaded, and again after each
                // save.
                loadRecentSearches()
            }
        parkDisposables.add(disposable)
    }

    /**
     * Added to disposables rather than parkDisposables, so loading a new park does not cancel a
     * pending recent-search read.
     */
    private fun loadRecentSearches() {
        val code = parkCode ?: return
        val disposable = recentSearchesRepository.get(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recentSearches ->
                    val suggestions = stateLiveData.value?.mainScreen ?: return@subscribe
                    // Each recent search gets its icon and tint from the mapper, and a click
                    // handler that calls onRecentSearchClicked.
                    val items = recentSearches.map { recentSearch ->
                        val style = searchStateMapper.createRecentUi(recentSearch)
                        ParkSearchState.Main.Recent(recentSearch, style.iconRes, style.iconTint) {
                            onRecentSearchClicked(it)
                        }
                    }
                    // Replaces only the recent section and keeps the popular section and quick
                    // filters as they are.
                    stateLiveData.value = stateLiveData.value?.copy(
                        mainScreen = suggestions.copy(recent = Resource.Success(items)),
                    )
                },
                { error ->
                    val suggestions = stateLiveData.value?.mainScreen ?: return@subscribe
                    // A failed read turns the recent section into a mapped Error instead of
                    // leaving it in Loading.
                    stateLiveData.value = stateLiveData.value?.copy(
                        mainScreen = suggestions.copy(recent = Resource.Error(errorMapper.map(error))),
                    )
                },
            )
        disposables.add(disposable)
    }

    private fun saveRecentSearch(result: ParkItem) {
        val code = parkCode ?: return
        // Failures are swallowed by onErrorComplete. On completion, the recent list is reloaded so
        // the saved item appears in it.
        val disposable = recentSearchesRepository.save(code, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { loadRecentSearches() }
        disposables.add(disposable)
    }

    // endregion

    // region Search

    private fun searchScope(): ParkParkItemsRepository.ParkMode {
        // The DalvoBex flag alone decides which ParkMode the repository searches in.
        if (isInDalvoBex) {
            return ParkParkItemsRepository.ParkMode.IN_PARK_MAP
        }
        return ParkParkItemsRepository.ParkMode.IN_PARK
    }

    private fun searchObservable(): Observable<List<ParkItem>> {
        // Returns an error stream instead of throwing, so search's error branch shows an Error
        // result.
        val code = parkCode ?: return Observable.error(IllegalArgumentException("Park code is null"))
        val query = stateLiveData.value?.query
            ?: return Observable.error(IllegalArgumentException("Query is null"))
        return searchRepository.observeParks(searchScope(), code, query)
    }

    /**
     * Blank queries such as "   " start no request and leave any earlier results in place.
     */
    private fun search() {
        val query = stateLiveData.value?.query
        if (query == null || query.isBlank()) return
        // Reports retry once per resume. onScreenResumed re-arms it.
        if (firstSearch) {
            searchTracking?.retry()
            firstSearch = false
        }
        // Cancels the previous query's stream and loading timer, so stale results cannot land
        // after newer ones.
        searchDisposables.clear()
        pageDisposables.clear()
        // The 500 ms loading timer starts on subscription. If results arrive sooner, the timer is
        // disposed and Loading never flashes. The mapping into list items runs on the io
        // scheduler, and each repository emission replaces the results.
        val disposable = searchObservable()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showSearchLoadingDelayed() }
            .map { results ->
                resultsMapper.buildListItems(results, { onResultClicked(it) }, { navigateToResult(it) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    pageDisposables.clear()
                    // Every emission cancels the timer and replaces the results with Success.
                    val search = stateLiveData.value?.resultsScreen ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        resultsScreen = search.copy(results = Resource.Success(items)),
                    )
                },
                { error ->
                    pageDisposables.clear()
                    // On error the timer is also cancelled, so a late Loading cannot overwrite the
                    // Error.
                    val search = stateLiveData.value?.resultsScreen ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        resultsScreen = search.copy(results = Resource.Error(errorMapper.map(error))),
                    )
                },
            )
        searchDisposables.add(disposable)
    }

    /**
     * Loading appears only when a request takes more than 500 ms. The empty error handler ignores
     * timer failures.
     */
    private fun showSearchLoadingDelayed() {
        val disposable = Single.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val search = stateLiveData.value?.resultsScreen ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        resultsScreen = search.copy(results = Resource.Loading()),
                    )
                },
                { },
            )
        pageDisposables.add(disposable)
    }

    /**
     * Requires both a park and a query. The tracking call receives the query before it is cleared.
     */
    private fun cancelSearch() {
        val code = parkCode ?: return
        val query = stateLiveData.value?.query ?: return
        searchTracking?.selectResult(code, query)
        currentShortcut = null
        updateQueryState("")
        searchCallback?.onSearchCleared()
    }

    /**
     * Tracks the current query, then hides the map through setMapVisible(false), which skips the
     * permission check.
     */
    private fun closeMap() {
        val code = parkCode ?: return
        val query = stateLiveData.value?.query ?: return
        searchTracking?.selectResult(code, query)
        setMapVisible(false)
    }

    // endregion

    // region Query State

    private fun updateQuery(query: String) {
        // Keeps the top-level query and the results screen's query in step. Unlike
        // updateQueryState, it never switches screens or fires tracking.
        val search = stateLiveData.value?.resultsScreen ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            query = query,
            resultsScreen = search.copy(query = query),
        )
    }

    /**
     * The first query change after a resume calls searchTracking.clear once.
     */
    private fun updateQueryState(query: String) {
        if (firstQuery) {
            firstQuery = false
            searchTracking?.clear()
        }
        updateQuery(query)
        // An empty query on screen 0 moves to screen 1, and a non-empty query on screen 1 moves to
        // screen 0. For example, typing "a" while on screen 1 switches to screen 0, and clearing
        // it switches back. All other combinations keep the current screen. No search is started
        // here.
        if (query.isEmpty() && stateLiveData.value?.currentScreen == 0) {
            showSuggestionsPage()
            return
        }
        if (query.isNotEmpty() && stateLiveData.value?.currentScreen == 1) {
            showResultsPage()
        }
    }

    /**
     * Setting the results to Loading means the previous query's results are not shown again when
     * screen 0 returns.
     */
    private fun showSuggestionsPage() {
        val search = stateLiveData.value?.resultsScreen ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            resultsScreen = search.copy(results = Resource.Loading()),
            currentScreen = 1,
        )
    }

    /**
     * Sets only the screen index and leaves the results untouched.
     */
    private fun showResultsPage() {
        stateLiveData.value = stateLiveData.value?.copy(currentScreen = 0)
    }

    /**
     * Skips the write when screen 0 is already showing, which avoids an extra LiveData emission.
     */
    private fun showResultsIfNeeded() {
        if (stateLiveData.value?.currentScreen == 0) return
        showResultsPage()
    }

    // endregion

    // region Shortcuts

    private fun selectShortcut(query: String, shortcut: SearchStateMapper.ShortcutType? = null) {
        // Always ends on screen 0. With an empty query on screen 0, updateQueryState first moves
        // to screen 1 with Loading results, and the next steps switch back to screen 0.
        currentShortcut = shortcut
        updateQueryState(query)
        if (stateLiveData.value?.currentScreen == 0) return
        showResultsPage()
    }

    private fun onShortcutClicked(shortcut: SearchStateMapper.ShortcutType, query: String) {
        // Selecting the active shortcut again clears it
        if (currentShortcut == shortcut) {
            // Reached only after SearchActions reports the shortcut as handled. The search is then
            // reset and the host is told that it was cleared.
            resetState()
            searchCallback?.onSearchCleared()
            return
        }
        selectShortcut(query, shortcut)
    }

    /**
     * Shortcut UI built during park load comes here, with trackSearch left at its default of true.
     */
    private fun onShortcutSelected(shortcut: SearchStateMapper.ShortcutType, query: String) {
        dispatchCategorySearch(shortcut, query)
    }

    private fun dispatchCategorySearch(
        shortcut: SearchStateMapper.ShortcutType,
        query: String,
        trackSearch: Boolean = true,
    ) {
        // The host receives onShortcutSearch only in DalvoBex mode.
        if (trackSearch) {
            searchTracking?.setQuery(query)
            if (isInDalvoBex) {
                searchCallback?.onShortcutSearch(query)
            }
        }
        // Sets the query without switching screens. The screen changes only later, if
        // SearchActions handles the category.
        updateQuery(query)
        val category = createShortcutCategory(shortcut, query)
        if (trackSearch) {
            // Stores the shortcut's category as a recent search.
            saveRecentSearch(category)
        }
        handleShortcutResult(query, category, shortcut)
    }

    private fun handleShortcutResult(
        query: String,
        category: ParkItem.Category,
        shortcut: SearchStateMapper.ShortcutType,
    ) {
        // If SearchActions handles the category, the shortcut is toggled or selected. If it
        // reports false or errors, the category is opened directly.
        searchActions?.handleResult(category) { navigateToResult(it) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { handled ->
                    if (!handled) {
                        openResult(category)
                        return@subscribe
                    }
                    onShortcutClicked(shortcut, query)
                },
                { openResult(category) },
            )
            ?.let {
                // Returning here keeps the direct open below from also running while the actions
                // call is pending.
                disposables.add(it)
                return
            }
        // Reached only when no SearchActions is attached.
        openResult(category)
    }

    private fun createShortcutCategory(shortcut: SearchStateMapper.ShortcutType, query: String): ParkItem.Category {
        // Exhaustive over the four shortcut types, so adding a type to the enum forces a new
        // branch here.
        val type = when (shortcut) {
            SearchStateMapper.ShortcutType.Events -> ParkItem.Category.CategoryType.EVENTS
            SearchStateMapper.ShortcutType.Transport -> ParkItem.Category.CategoryType.TRANSPORT
            SearchStateMapper.ShortcutType.VisitorCenters -> ParkItem.Category.CategoryType.VISITOR_CENTER
            SearchStateMapper.ShortcutType.Trails -> ParkItem.Category.CategoryType.TRAILS
        }
        // Visitor center and trail categories are keyed by the hash of the type name
        val key = when (type) {
            ParkItem.Category.CategoryType.VISITOR_CENTER,
            ParkItem.Category.CategoryType.TRAILS -> type.name.hashCode().toString()
            else -> type.name
        }
        // Only visitor centers carry a count, taken from the loaded park data, and it is 0 before
        // that data loads.
        val count = when (type) {
            ParkItem.Category.CategoryType.VISITOR_CENTER -> internalState?.visitorCenters?.size ?: 0
            else -> 0
        }
        // The same key serves as both of the first two constructor values, and the query is passed
        // after them.
        return ParkItem.Category(key, key, query, "", null, type, count, emptyList(), true)
    }

    // endregion

    // region Result Clicks

    private fun onResultClicked(result: ParkItem) {
        // Outside DalvoBex mode, EVENTS category results ignore clicks entirely: nothing is
        // tracked, saved or opened.
        if (!isInDalvoBex &&
            result is ParkItem.Category &&
            result.type == ParkItem.Category.CategoryType.EVENTS
        ) {
            return
        }
        // Both a park and a query are required before anything is tracked or saved.
        val code = parkCode ?: return
        val query = stateLiveData.value?.query ?: return
        // Categories report MAIN. A Place2 reports EXPANDED unless its categoryId is one of the
        // two literal ids, in which case it reports MAIN.
        searchTracking?.let { tracking ->
            val section = when (result) {
                is ParkItem.Category -> SearchInParkTracking.SearchMode.MAIN
                is ParkItem.Place2 ->
                    if (result.categoryId != "description_category_id" && result.categoryId != "title_category_id") {
                        SearchInParkTracking.SearchMode.EXPANDED
                    } else {
                        SearchInParkTracking.SearchMode.MAIN
                    }
            }
            tracking.search(code, query, result, section)
        }
        // The result is saved before SearchActions runs, so it enters recent searches whether or
        // not it is handled.
        saveRecentSearch(result)
        // Follows the same handled/fallback pattern as shortcuts. Handled results put their title
        // into the query and show screen 0, while false or an error opens the result.
        searchActions?.handleResult(result) { navigateToResult(it) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { handled ->
                    if (!handled) {
                        openResult(result)
                        return@subscribe
                    }
                    updateQueryState(result.title)
                    if (stateLiveData.value?.currentScreen == 0) return@subscribe
                    showResultsPage()
                },
                { openResult(result) },
            )
            ?.let {
                // Returning here stops the direct openResult below from also running.
                disposables.add(it)
                return
            }
        openResult(result)
    }

    /**
     * Passed to SearchActions as the fallback, so it can open an item directly without going
     * through the handled check.
     */
    private fun navigateToResult(result: ParkItem) {
        openResult(result)
    }

    private fun onSuggestionClicked(suggestion: SuggestionEntity) {
        // Puts the suggestion's title into the query without switching screens or tracking.
        updateQuery(suggestion.title)
        // The onResult callback saves any non-null item that SearchActions produces. When
        // unhandled, the screen is only switched to 0 and nothing is opened.
        searchActions?.handleSuggestion(
            suggestion,
            { result -> if (result != null) saveRecentSearch(result) },
            { navigateToResult(it) },
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { handled ->
                    if (!handled) {
                        showResultsIfNeeded()
                        return@subscribe
                    }
                    updateQueryState(suggestion.title)
                    if (stateLiveData.value?.currentScreen == 0) return@subscribe
                    showResultsPage()
                },
                { showResultsIfNeeded() },
            )
            ?.let {
                disposables.add(it)
                return
            }
        showResultsIfNeeded()
    }

    private fun onRecentSearchClicked(recentSearch: RecentSearch) {
        // Without a park code, the click is ignored completely.
        val code = parkCode ?: return
        searchTracking?.openItem(code, recentSearch.title)
        searchActions?.handleRecentSearch(recentSearch) { navigateToRecentSearch(it, code) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { handled ->
                    if (!handled) {
                        navigateToRecentSearch(recentSearch, code)
                        return@subscribe
                    }
                    // With no shortcut argument, selectShortcut clears currentShortcut, so a later
                    // shortcut tap is not treated as a repeat.
                    selectShortcut(recentSearch.title)
                },
                { navigateToRecentSearch(recentSearch, code) },
            )
            ?.let {
                disposables.add(it)
                return
            }
        navigateToRecentSearch(recentSearch, code)
    }

    // endregion

    // region Navigation

    private fun openResult(result: ParkItem) {
        // Converts HTML in the title to plain text, so "<b>Lake</b>" becomes "Lake". Only
        // categories pass the title onward; places use only id and placeType.
        val normalized = when (result) {
            is ParkItem.Category -> result.copy(
                title = HtmlCompat.fromHtml(result.title, 0, null, null).toString(),
            )
            is ParkItem.Place2 -> result.copy(
                title = HtmlCompat.fromHtml(result.title, 0, null, null).toString(),
            )
        }
        when (normalized) {
            is ParkItem.Category -> openCategory(normalized.id, normalized.title, normalized.type)
            is ParkItem.Place2 -> openItem(normalized.id, normalized.placeType)
        }
    }

    /**
     * Each category type routes to a tracker call or a bottom-sheet click handler. Most branches
     * return silently when parkName or the required park data is missing.
     */
    private fun openCategory(id: String, title: String, type: ParkItem.Category.CategoryType) {
        val code = parkCode ?: return
        when (type) {
            ParkItem.Category.CategoryType.VISITOR_CENTER -> {
                val name = parkName ?: return
                val visitorCenters = internalState?.visitorCenters ?: return
                analyticsTracker?.trackSearchResults(code, name, visitorCenters)
            }
            ParkItem.Category.CategoryType.TRAILS -> {
                // Falls back to the loaded park's fullName when parkName is null.
                val name = parkName ?: internalState?.park?.fullName ?: return
                analyticsTracker?.trackHelpOpen(code, name)
            }
            ParkItem.Category.CategoryType.PASSPORT_STAMP -> {
                analyticsTracker?.trackList(code)
            }
            ParkItem.Category.CategoryType.TOUR -> {
                analyticsTracker?.trackSwipe(id, code)
            }
            ParkItem.Category.CategoryType.AMENITIES -> {
                val name = parkName ?: return
                // Amenities are looked up by the category id. toList hands the tracker a copy of
                // the list.
                val amenities = internalState?.amenities?.get(id) ?: return
                analyticsTracker?.trackItemAction(code, name, id, amenities.toList())
            }
            ParkItem.Category.CategoryType.AR -> {
                val name = parkName ?: return
                analyticsTracker?.trackFilterChange(code, name)
            }
            ParkItem.Category.CategoryType.THINGS_TO_DO -> {
                val name = parkName ?: return
                // The thingsToDo keys are activities, so the first key whose id matches is used to
                // pick its list.
                val activities = internalState?.thingsToDo
                    ?.filterKeys { it.id == id }
                    ?.values
                    ?.firstOrNull() ?: return
                analyticsTracker?.trackEventList(code, name, title, activities)
            }
            ParkItem.Category.CategoryType.LOCATION_CATEGORY -> {
                // Searches whatToSee, then whereToStay, then customTiles.
                val category = internalState?.findLocationCategory(id) ?: return
                val name = parkName ?: return
                analyticsTracker?.trackLocationCategory(category, code, name)
            }
            // These types open nothing from this screen.
            ParkItem.Category.CategoryType.DESCRIPTION,
            ParkItem.Category.CategoryType.CALENDAR,
            ParkItem.Category.CategoryType.EVENTS -> Unit
            ParkItem.Category.CategoryType.SAVED -> {
                val name = parkName ?: return
                analyticsTracker?.trackPair(code, name)
            }
            ParkItem.Category.CategoryType.WEATHER -> {
                // This and the other bottom-sheet branches call the item's own onClick with its
                // data. They do nothing unless the sheet is Available and the item is present.
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.weather?.let { it.onClick(it.weather) }
            }
            ParkItem.Category.CategoryType.WEBSITE -> {
                analyticsTracker?.trackLoad(code)
            }
            ParkItem.Category.CategoryType.MAP -> {
                val name = parkName ?: return
                analyticsTracker?.trackCategoryView(code, name)
            }
            ParkItem.Category.CategoryType.ALERT -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.alert?.let { it.onClick(it.alerts) }
            }
            ParkItem.Category.CategoryType.FEE -> {
                val name = parkName ?: return
                val fullName = internalState?.park?.fullName ?: return
                analyticsTracker?.trackTriple(code, name, fullName)
            }
            ParkItem.Category.CategoryType.NEWS -> {
                val name = parkName ?: return
                analyticsTracker?.trackOpen(code, name)
            }
            ParkItem.Category.CategoryType.CONTACT -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.contact?.let { it.onClick(it.contact) }
            }
            ParkItem.Category.CategoryType.VOLUNTEER -> {
                val name = parkName ?: return
                val opportunities = internalState?.park?.volunteerOpportunities ?: return
                analyticsTracker?.trackMultiSelect(code, name, opportunities)
            }
            ParkItem.Category.CategoryType.OPERATING_HOURS -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.operatingHours?.let { it.onClick(it.operatingHours) }
            }
            ParkItem.Category.CategoryType.ADDRESS -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.directions?.let { it.onClick(it.directionsModel) }
            }
            ParkItem.Category.CategoryType.POSTCARD -> {
                val name = parkName ?: return
                analyticsTracker?.trackGuideOpen(code, name)
            }
            ParkItem.Category.CategoryType.SELF_GUIDED_TOUR -> {
                analyticsTracker?.trackBack(code)
            }
            ParkItem.Category.CategoryType.TRANSPORT -> {
                analyticsTracker?.trackRemove(code)
            }
            ParkItem.Category.CategoryType.GEYSER -> {
                val name = parkName ?: return
                val geyser = internalState?.geyser ?: return
                analyticsTracker?.trackGeyserPrediction(code, name, geyser)
            }
        }
    }

    /**
     * Each place type maps to one tracker call. Events and AR items need data from the loaded
     * park.
     */
    private fun openItem(id: String, type: ParkItem.Place2.PlaceType) {
        val code = parkCode ?: return
        when (type) {
            ParkItem.Place2.PlaceType.PLACE -> analyticsTracker?.trackShare(id, code)
            ParkItem.Place2.PlaceType.VISITOR_CENTER -> analyticsTracker?.trackClick(id, code)
            ParkItem.Place2.PlaceType.TRAIL -> analyticsTracker?.trackDetailView(id, code)
            ParkItem.Place2.PlaceType.CAMPGROUND -> analyticsTracker?.trackToggle(id, code)
            ParkItem.Place2.PlaceType.THINGS_TO_DO -> analyticsTracker?.trackSubmit(id, code)
            ParkItem.Place2.PlaceType.AR -> {
                val name = parkName ?: return
                // arData maps item ids to Int values. When an id is missing, the AR category call
                // is used instead.
                val arId = internalState?.arData?.get(id)
                if (arId == null) {
                    analyticsTracker?.trackFilterChange(code, name)
                    return
                }
                analyticsTracker?.trackCount(arId, code, name)
            }
            ParkItem.Place2.PlaceType.TOUR -> analyticsTracker?.trackSwipe(id, code)
            ParkItem.Place2.PlaceType.EVENT -> openEvent(id)
        }
    }

    /**
     * Mirrors openItem and openCategory for stored recent entries. CATEGORY_* entries reopen their
     * category using the saved id and title, and code is the park code captured when the entry was
     * clicked.
     */
    private fun navigateToRecentSearch(recentSearch: RecentSearch, code: String) {
        when (recentSearch.type) {
            RecentEntity.RecentEntityType.PLACE -> openItem(recentSearch.id, ParkItem.Place2.PlaceType.PLACE)
            RecentEntity.RecentEntityType.VISITOR_CENTER -> openItem(recentSearch.id, ParkItem.Place2.PlaceType.VISITOR_CENTER)
            RecentEntity.RecentEntityType.CAMPGROUND -> openItem(recentSearch.id, ParkItem.Place2.PlaceType.CAMPGROUND)
            RecentEntity.RecentEntityType.TRAIL -> openItem(recentSearch.id, ParkItem.Place2.PlaceType.TRAIL)
            RecentEntity.RecentEntityType.THINGS_TO_DO -> openItem(recentSearch.id, ParkItem.Place2.PlaceType.THINGS_TO_DO)
            RecentEntity.RecentEntityType.AR -> openItem(recentSearch.id, ParkItem.Place2.PlaceType.AR)
            RecentEntity.RecentEntityType.CATEGORY_THINGS_TO_DO ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.THINGS_TO_DO)
            RecentEntity.RecentEntityType.CATEGORY_AMENITIES ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.AMENITIES)
            RecentEntity.RecentEntityType.CATEGORY_TOUR ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.TOUR)
            RecentEntity.RecentEntityType.CATEGORY_PASSPORT_STAMP ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.PASSPORT_STAMP)
            RecentEntity.RecentEntityType.CATEGORY_LOCATION_CATEGORY ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.LOCATION_CATEGORY)
            RecentEntity.RecentEntityType.SAVED -> {
                val name = parkName ?: return
                analyticsTracker?.trackPair(code, name)
            }
            RecentEntity.RecentEntityType.WEATHER -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.weather?.let { it.onClick(it.weather) }
            }
            RecentEntity.RecentEntityType.WEBSITE -> analyticsTracker?.trackLoad(code)
            RecentEntity.RecentEntityType.MAP -> {
                val name = parkName ?: return
                analyticsTracker?.trackCategoryView(code, name)
            }
            RecentEntity.RecentEntityType.ALERT -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.alert?.let { it.onClick(it.alerts) }
            }
            // Does nothing, which matches CALENDAR in openCategory.
            RecentEntity.RecentEntityType.CALENDAR -> Unit
            RecentEntity.RecentEntityType.FEE -> {
                val name = parkName ?: return
                val fullName = internalState?.park?.fullName ?: return
                analyticsTracker?.trackTriple(code, name, fullName)
            }
            RecentEntity.RecentEntityType.NEWS -> {
                val name = parkName ?: return
                analyticsTracker?.trackOpen(code, name)
            }
            RecentEntity.RecentEntityType.CONTACT -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.contact?.let { it.onClick(it.contact) }
            }
            RecentEntity.RecentEntityType.VOLUNTEER -> {
                val name = parkName ?: return
                val opportunities = internalState?.park?.volunteerOpportunities ?: return
                analyticsTracker?.trackMultiSelect(code, name, opportunities)
            }
            RecentEntity.RecentEntityType.OPERATING_HOURS -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.operatingHours?.let { it.onClick(it.operatingHours) }
            }
            RecentEntity.RecentEntityType.ADDRESS -> {
                val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
                details.directions?.let { it.onClick(it.directionsModel) }
            }
            RecentEntity.RecentEntityType.POSTCARD -> {
                val name = parkName ?: return
                analyticsTracker?.trackGuideOpen(code, name)
            }
            RecentEntity.RecentEntityType.TOUR -> analyticsTracker?.trackSwipe(recentSearch.id, code)
            RecentEntity.RecentEntityType.EVENT -> openEvent(recentSearch.id)
            RecentEntity.RecentEntityType.CATEGORY_SELF_GUIDED_TOUR -> analyticsTracker?.trackBack(code)
            RecentEntity.RecentEntityType.CATEGORY_VISITOR_CENTER ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.VISITOR_CENTER)
            RecentEntity.RecentEntityType.CATEGORY_EVENTS ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.EVENTS)
            RecentEntity.RecentEntityType.CATEGORY_TRANSPORT ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.TRANSPORT)
            RecentEntity.RecentEntityType.CATEGORY_TRAILS ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.TRAILS)
            RecentEntity.RecentEntityType.CATEGORY_GEYSER ->
                openCategory(recentSearch.id, recentSearch.title, ParkItem.Category.CategoryType.GEYSER)
        }
    }

    /**
     * Tries a direct key lookup first, then scans for an event whose own id matches. Returns null
     * before the park loads.
     */
    private fun findEvent(id: String): EventsDataResponse? {
        val events = internalState?.eventsByKey ?: return null
        return events[id] ?: events.values.firstOrNull { it.id == id }
    }

    /**
     * Nothing is tracked when the event cannot be found.
     */
    private fun openEvent(id: String) {
        val event = findEvent(id) ?: return
        analyticsTracker?.trackEventDate(event, event.getNextValidDate())
    }

    // endregion

    // region Park Details

    private fun toggleSection(section: ParkSearchState.BottomSheetState.Available.Item) {
        // Flips only the expanded flag for the tapped item's kind. Nothing happens unless the
        // sheet is Available.
        val details = stateLiveData.value?.bottomSheetState as? ParkSearchState.BottomSheetState.Available ?: return
        val updated = when (section) {
            is ParkSearchState.BottomSheetState.Available.Contact ->
                details.copy(isModalContactExpanded = !details.isModalContactExpanded)
            is ParkSearchState.BottomSheetState.Available.Weather ->
                details.copy(isModalWeatherExpanded = !details.isModalWeatherExpanded)
            is ParkSearchState.BottomSheetState.Available.Directions ->
                details.copy(isModalDirectionsExpanded = !details.isModalDirectionsExpanded)
            is ParkSearchState.BottomSheetState.Available.OperatingHours ->
                details.copy(isModalHoursExpanded = !details.isModalHoursExpanded)
            is ParkSearchState.BottomSheetState.Available.Alert ->
                details.copy(isModalAlertsExpanded = !details.isModalAlertsExpanded)
        }
        stateLiveData.value = stateLiveData.value?.copy(bottomSheetState = updated)
    }

    // endregion

    // region Location Permission

    private fun requestLocationPermission() {
        // Hides the snackbar before asking for permission. After the request finishes, or fails,
        // which onErrorComplete swallows, the status is checked again.
        val provider = permissionProvider ?: return
        val permission = stateLiveData.value?.permission ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            permission = permission.copy(showSnackbar = false),
        )
        val disposable = provider.requestPermissions(arrayOf(Permission.FINE_LOCATION, Permission.COARSE_LOCATION))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { updateLocationPermission() }
        disposables.add(disposable)
    }

    private fun dismissLocationPermission() {
        // Only hides the snackbar and makes no permission request.
        val permission = stateLiveData.value?.permission ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            permission = permission.copy(showSnackbar = false),
        )
    }

    /**
     * Either permission is enough: a coarse-only grant counts as granted. With no provider
     * attached, the result is false. The snackbar is shown in both cases.
     */
    private fun updateLocationPermission() {
        val granted = permissionProvider
            ?.checkAll(Permission.FINE_LOCATION, Permission.COARSE_LOCATION)
            ?.any { PermissionStatusUtils.isGranted(it.value) } ?: false
        val permission = stateLiveData.value?.permission ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            permission = permission.copy(showSnackbar = true, permissionGranted = granted),
        )
    }

    // endregion

    // region Internal State

    data class InternalState(
        val park: ParksDataResponse?,
        val visitorCenters: List<Any>?,
        val whatToSee: LocationCategoryDataResponse?,
        val whereToStay: LocationCategoryDataResponse?,
        val customTiles: List<LocationCategoryDataResponse>?,
        val thingsToDo: Map<ActivitiesDataResponse, List<Any>>,
        val amenities: Map<String, List<Any>>?,
        val geyser: GeyserPredictionResponse?,
        val arData: Map<String, Int>?,
        val eventsByKey: Map<String, EventsDataResponse>,
        val suggestions: List<SuggestionEntity>?,
    ) {
        /**
         * Flattens the category with LocationCategoryUnwrapper and returns the first entry whose
         * id matches.
         */
        private fun findIn(category: LocationCategoryDataResponse?, id: String): LocationCategoryDataResponse? {
            if (category == null) return null
            return with(LocationCategoryUnwrapper) { category.unwrapAll() }.firstOrNull { it?.id == id }
        }

        /**
         * The search order sets precedence when ids repeat: whatToSee wins over whereToStay, which
         * wins over customTiles.
         */
        fun findLocationCategory(id: String): LocationCategoryDataResponse? {
            return findIn(whatToSee, id)
                ?: findIn(whereToStay, id)
                ?: customTiles?.firstNotNullOfOrNull { findIn(it, id) }
        }
    }

    // endregion

    // region Callbacks

    interface SearchCallback {
        /**
         * Called by cancelSearch, and when an already active shortcut is selected again.
         */
        fun onSearchCleared()
        fun onShortcutSearch(query: String)
    }

    // endregion

    // region Search Actions

    // Each call emits false when the default navigation should run instead
    interface SearchActions {
        /**
         * onFallback lets the handler open a different item by itself through openResult.
         */
        fun handleResult(
            result: ParkItem,
            onFallback: (ParkItem) -> Unit,
        ): Single<Boolean>

        /**
         * onResult receives the item to store in recent searches, and null skips saving.
         */
        fun handleSuggestion(
            suggestion: SuggestionEntity,
            onResult: (ParkItem?) -> Unit,
            onFallback: (ParkItem) -> Unit,
        ): Single<Boolean>

        /**
         * onFallback sends the entry back to navigateToRecentSearch for the current park.
         */
        fun handleRecentSearch(
            recentSearch: RecentSearch,
            onFallback: (RecentSearch) -> Unit,
        ): Single<Boolean>
    }

    // endregion
}
