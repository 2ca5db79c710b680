package app.park.viewmodel

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import delegates.LiveDataDelegate

import errors.DefaultErrorMapper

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

import mapper.ParkSearchResultsMapper
import mapper.SearchStateMapper

import permission.Permission
import permission.PermissionProvider

import permissionstatus.isGranted

import repository.ParkSearchRecentSearchesRepository
import repository.ParkSearchResultsRepository

import resource.Resource

import app.park.items.RecentSearch
import result.SearchEntry
import result.SearchResult

import router.SearchInParkRouter

import state.ParkSearchState

import tracking.SearchInParkTracking

class ParkSearchViewModel(
    private val recentSearchesRepository: ParkSearchRecentSearchesRepository,
    private val searchRepository: ParkSearchResultsRepository,
    private val parkContainerStore: ParkContainerStore,
    private val resultsMapper: ParkSearchResultsMapper,
    private val searchStateMapper: SearchStateMapper,
    private val errorMapper: DefaultErrorMapper,
) : ViewModel() {

    // region Fields
    private var parkCode: String? = null
    private var parkName: String? = null
    private var isInDalvoBex: Boolean = false

    private val stateLiveData = MutableLiveData<ParkSearchState>()
    val state: LiveData<ParkSearchState> by LiveDataDelegate(stateLiveData)

    private var searchCallback: SearchCallback? = null
    /**
     * Every screen open goes through this router. While it is unset, every open is a silent no-op.
     */
    private var analyticsTracker: SearchInParkRouter? = null
    private var permissionProvider: PermissionProvider? = null
    private var searchActions: SearchActions? = null
    private var searchTracking: SearchInParkTracking? = null

    private var firstSearch: Boolean = true
    private var firstQuery: Boolean = true

    /**
     * disposables holds park, recent-search, handler and permission work. searchDisposables holds
     * the current query's request. pageDisposables holds the delayed loading timer.
     */
    private val disposables = CompositeDisposable()
    private val searchDisposables = CompositeDisposable()
    private val pageDisposables = CompositeDisposable()

    /**
     * This stays null until the park loads. Opens that depend on it do nothing until then.
     */
    private var internalState: InternalState? = null
    /**
     * This is built once per view model. start() copies it with the park name, so every start
     * begins from the same empty query, suggestions page and Loading sections.
     */
    private val initialState: ParkSearchState by lazy { buildInitialState() }
    private var currentShortcut: SearchStateMapper.Shortcut? = null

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
     * Clears the active shortcut and the query. From the results page, this returns to
     * suggestions.
     */
    fun resetState() {
        currentShortcut = null
        updateQueryState("")
    }

    fun showShortcutSearch(
        shortcut: SearchStateMapper.Shortcut,
        query: String,
        isLocationCategory: Boolean,
    ) {
        dispatchCategorySearch(shortcut, query, isLocationCategory)
    }

    fun onScreenResumed() {
        // Before start() there is no park code, so nothing is tracked and both first-time flags
        // keep their values.
        val code = parkCode ?: return
        searchTracking?.trackScreenOpened(code)
        firstSearch = true
        firstQuery = true
    }

    fun setMapVisible(isMapVisible: Boolean) {
        // Before start() the state is null and this copy does nothing. Permission is refreshed
        // only when the map is shown.
        stateLiveData.value = stateLiveData.value?.copy(isMapVisible = isMapVisible)
        if (isMapVisible) {
            updateLocationPermission()
        }
    }

    /**
     * The shortcut is reset here, but the first-search and first-query flags are left as they are.
     */
    fun start(parkCode: String, parkName: String, isInDalvoBex: Boolean) {
        currentShortcut = null
        this.parkCode = parkCode
        this.parkName = parkName
        this.isInDalvoBex = isInDalvoBex
        stateLiveData.value = initialState.copy(parkName = parkName)
        loadPark()
    }

    /**
     * Clearing the composites cancels park loading, searches, timers and handler subscriptions, so
     * none of them writes state after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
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
        // The state starts on page 1 (suggestions) with both suggestion lists Loading. The lambdas
        // route the screen's query, search, cancel, map-close and permission actions back into
        // this view model.
        return ParkSearchState(
            "",
            { updateQueryState(it) },
            { search() },
            { cancelSearch() },
            ParkSearchState.Suggestions(Resource.Loading(), Resource.Loading(), emptyList()),
            ParkSearchState.Search("", Resource.Loading()),
            1,
            "",
            ParkSearchState.Details.None,
            false,
            emptyList(),
            { closeMap() },
            ParkSearchState.LocationPermission(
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
        val code = parkCode ?: return
        // Only Full containers are used. Other states are filtered out, and errors are swallowed
        // by onErrorComplete, which leaves the suggestion sections in Loading. Each later Full
        // emission rebuilds the internal state and shortcuts.
        val disposable = parkContainerStore.getParkContainer(code)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .subscribeOn(Schedulers.io())
            .flatMapSingle { container ->
                val shortcuts = searchStateMapper.mapShortcuts(container) { shortcut, query ->
                    onShortcutSelected(shortcut, query)
                }
                searchStateMapper.loadInternalState(code, container).map { it to shortcuts }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { (loadedState, shortcuts) ->
                internalState = loadedState
                // internalState is stored even when park is null, but details, suggestions and
                // recent searches are then left untouched.
                val park = loadedState.park ?: return@subscribe
                val suggestionsSection = stateLiveData.value?.suggestions ?: return@subscribe
                val suggestionItems = (loadedState.suggestions ?: emptyList()).map { entity ->
                    ParkSearchState.Suggestions.SuggestionItem(entity) { onSuggestionClicked(it) }
                }
                stateLiveData.value = stateLiveData.value?.let { current ->
                    val details = searchStateMapper.mapParkDetails(
                        park,
                        { toggleSection(it) },
                        { analyticsTracker?.openPhone(it) },
                        { analyticsTracker?.openEmail(it) },
                        {
                            // This reads internalState at click time rather than the captured
                            // park, so a later reload is reflected. With no address of type
                            // "Physical" (in any case) the click does nothing.
                            val address = (internalState?.park?.addresses ?: emptyList()).firstOrNull {
                                it.type.equals("Physical", ignoreCase = true)
                            }
                            if (address != null) {
                                analyticsTracker?.openAddress(
                                    park.fullName ?: "",
                                    searchStateMapper.formatAddress(address, " "),
                                )
                            }
                        },
                        {
                            internalState?.park?.directionsUrl?.let { analyticsTracker?.openDirections(it) }
                        },
                        { analyticsTracker?.openLink(it) },
                    )
                    current.copy(
                        suggestions = suggestionsSection.copy(
                            suggestions = Resource.Success(suggestionItems),
                            shortcuts = shortcuts.listItems,
                        ),
                        details = details,
                        shortcuts = if (isInDalvoBex) shortcuts.mapItems else emptyList(),
                    )
                }
                // Recent searches load only after a park load that produced a park.
                loadRecentSearches()
            }
        disposables.add(disposable)
    }

    private fun loadRecentSearches() {
        val code = parkCode ?: return
        val disposable = recentSearchesRepository.get(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { recentSearches ->
                    val suggestions = stateLiveData.value?.suggestions ?: return@subscribe
                    val items = recentSearches.map { recentSearch ->
                        val style = searchStateMapper.recentSearchStyle(recentSearch) ?: SearchStateMapper.ItemStyle()
                        ParkSearchState.Suggestions.RecentItem(recentSearch, style.icon, style.color) {
                            onRecentSearchClicked(it)
                        }
                    }
                    stateLiveData.value = stateLiveData.value?.copy(
                        suggestions = suggestions.copy(recentSearches = Resource.Success(items)),
                    )
                },
                { error ->
                    val suggestions = stateLiveData.value?.suggestions ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        suggestions = suggestions.copy(recentSearches = Resource.Error(errorMapper.map(error))),
                    )
                },
            )
        disposables.add(disposable)
    }

    private fun saveRecentSearch(result: SearchResult) {
        val code = parkCode ?: return
        val disposable = recentSearchesRepository.save(code, result)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { loadRecentSearches() }
        disposables.add(disposable)
    }

    // endregion

    // region Search

    private fun searchScope(): ParkSearchResultsRepository.Scope {
        // The map screen searches with its own scope; every other screen uses the plain in-park
        // scope.
        if (isInDalvoBex) {
            return ParkSearchResultsRepository.Scope.IN_PARK_MAP
        }
        return ParkSearchResultsRepository.Scope.IN_PARK
    }

    private fun searchObservable(): Observable<List<SearchResult>> {
        // A missing park code or query reaches the subscriber as an error and shows as
        // Resource.Error in the results.
        val code = parkCode ?: return Observable.error(IllegalArgumentException("Park code is null"))
        val query = stateLiveData.value?.query
            ?: return Observable.error(IllegalArgumentException("Query is null"))
        return searchRepository.search(searchScope(), code, query)
    }

    private fun search() {
        val query = stateLiveData.value?.query
        // Blank queries, such as only spaces, never reach the repository.
        if (query == null || query.isBlank()) return
        // "Search started" is tracked once per resume; onScreenResumed re-arms the flag.
        if (firstSearch) {
            searchTracking?.trackSearchStarted()
            firstSearch = false
        }
        // Clearing both composites cancels the previous query's request and its pending loading
        // timer, so a slower earlier response cannot overwrite results for the current query.
        searchDisposables.clear()
        pageDisposables.clear()
        val disposable = searchObservable()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showSearchLoadingDelayed() }
            .map { results ->
                resultsMapper.mapResults(results, { onResultClicked(it) }, { navigateToResult(it) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    pageDisposables.clear()
                    val search = stateLiveData.value?.search ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        search = search.copy(results = Resource.Success(items)),
                    )
                },
                { error ->
                    pageDisposables.clear()
                    val search = stateLiveData.value?.search ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        search = search.copy(results = Resource.Error(errorMapper.map(error))),
                    )
                },
            )
        searchDisposables.add(disposable)
    }

    /**
     * Loading is shown only if results take longer than 500 ms. The timer lives in
     * pageDisposables, which both the success and error paths of the search clear, so a fast
     * answer cancels it and the list never flashes a spinner.
     */
    private fun showSearchLoadingDelayed() {
        val disposable = Single.timer(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val search = stateLiveData.value?.search ?: return@subscribe
                    stateLiveData.value = stateLiveData.value?.copy(
                        search = search.copy(results = Resource.Loading()),
                    )
                },
                { },
            )
        pageDisposables.add(disposable)
    }

    private fun cancelSearch() {
        val code = parkCode ?: return
        val query = stateLiveData.value?.query ?: return
        // Tracking runs before the reset, so the query that was open is reported rather than "".
        // Without a park code or state, the whole cancel is skipped, including the callback.
        searchTracking?.trackSearchClosed(code, query)
        currentShortcut = null
        updateQueryState("")
        searchCallback?.onSearchCleared()
    }

    private fun closeMap() {
        val code = parkCode ?: return
        val query = stateLiveData.value?.query ?: return
        searchTracking?.trackSearchClosed(code, query)
        setMapVisible(false)
    }

    // endregion

    // region Query State

    private fun updateQuery(query: String) {
        val search = stateLiveData.value?.search ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            query = query,
            search = search.copy(query = query),
        )
    }

    private fun updateQueryState(query: String) {
        // "Query started" is tracked once per resume, even when the change clears the query.
        if (firstQuery) {
            firstQuery = false
            searchTracking?.trackQueryStarted()
        }
        updateQuery(query)
        // Page 0 is results and page 1 is suggestions. Emptying the query while on results goes
        // back to suggestions, and typing while on suggestions switches to results. Every other
        // combination leaves the page unchanged.
        if (query.isEmpty() && stateLiveData.value?.page == 0) {
            showSuggestionsPage()
            return
        }
        if (query.isNotEmpty() && stateLiveData.value?.page == 1) {
            showResultsPage()
        }
    }

    private fun showSuggestionsPage() {
        val search = stateLiveData.value?.search ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            search = search.copy(results = Resource.Loading()),
            page = 1,
        )
    }

    private fun showResultsPage() {
        stateLiveData.value = stateLiveData.value?.copy(page = 0)
    }

    private fun showResultsIfNeeded() {
        if (stateLiveData.value?.page == 0) return
        showResultsPage()
    }

    // endregion

    // region Shortcuts

    private fun selectShortcut(query: String, shortcut: SearchStateMapper.Shortcut? = null) {
        // Called without a shortcut, this clears the active one. The results page is forced even
        // for an empty query, where updateQueryState alone would end on suggestions.
        currentShortcut = shortcut
        updateQueryState(query)
        if (stateLiveData.value?.page == 0) return
        showResultsPage()
    }

    private fun onShortcutClicked(shortcut: SearchStateMapper.Shortcut, query: String) {
        // Selecting the active shortcut again clears it
        if (currentShortcut == shortcut) {
            // resetState returns to suggestions. The callback then lets the owner clear its own
            // search state as well.
            resetState()
            searchCallback?.onSearchCleared()
            return
        }
        selectShortcut(query, shortcut)
    }

    private fun onShortcutSelected(shortcut: SearchStateMapper.Shortcut, query: String) {
        dispatchCategorySearch(shortcut, query)
    }

    private fun dispatchCategorySearch(
        shortcut: SearchStateMapper.Shortcut,
        query: String,
        trackSearch: Boolean = true,
    ) {
        // With trackSearch false, nothing is tracked, the map callback is not fired and no recent
        // search is saved. The query update and navigation still happen.
        if (trackSearch) {
            searchTracking?.trackShortcutClick(query)
            if (isInDalvoBex) {
                searchCallback?.onShortcutSearch(query)
            }
        }
        updateQuery(query)
        val category = createShortcutCategory(shortcut, query)
        if (trackSearch) {
            saveRecentSearch(category)
        }
        handleShortcutResult(query, category, shortcut)
    }

    private fun handleShortcutResult(
        query: String,
        category: SearchResult.Category,
        shortcut: SearchStateMapper.Shortcut,
    ) {
        // A handler that reports handled makes this shortcut the active one, or clears it if it
        // already was. A handler that reports unhandled or fails causes the category to open
        // directly.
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
                // Returning here skips the direct open below, which runs only when no
                // SearchActions is set.
                disposables.add(it)
                return
            }
        openResult(category)
    }

    private fun createShortcutCategory(shortcut: SearchStateMapper.Shortcut, query: String): SearchResult.Category {
        val type = when (shortcut) {
            SearchStateMapper.Shortcut.Events -> SearchResult.Category.Type.EVENTS
            SearchStateMapper.Shortcut.Transport -> SearchResult.Category.Type.TRANSPORT
            SearchStateMapper.Shortcut.VisitorCenters -> SearchResult.Category.Type.VISITOR_CENTER
            SearchStateMapper.Shortcut.Trails -> SearchResult.Category.Type.TRAILS
        }
        // Visitor center and trail categories are keyed by the hash of the type name
        val key = when (type) {
            SearchResult.Category.Type.VISITOR_CENTER,
            SearchResult.Category.Type.TRAILS -> type.name.hashCode().toString()
            else -> type.name
        }
        // Only visitor centers carry a count, taken from the loaded list. The count is 0 before
        // the park loads.
        val count = when (type) {
            SearchResult.Category.Type.VISITOR_CENTER -> internalState?.visitorCenters?.size ?: 0
            else -> 0
        }
        return SearchResult.Category(key, key, query, "", null, type, count, emptyList(), true)
    }

    // endregion

    // region Result Clicks

    private fun onResultClicked(result: SearchResult) {
        // Outside the in-park map, an Events category click is ignored entirely: no tracking, no
        // recent-search save and no navigation.
        if (!isInDalvoBex &&
            result is SearchResult.Category &&
            result.type == SearchResult.Category.Type.EVENTS
        ) {
            return
        }
        val code = parkCode ?: return
        val query = stateLiveData.value?.query ?: return
        searchTracking?.let { tracking ->
            val section = when (result) {
                is SearchResult.Category -> SearchInParkTracking.Section.MAIN
                is SearchResult.Item ->
                    if (result.categoryId != "description_category_id" && result.categoryId != "title_category_id") {
                        SearchInParkTracking.Section.EXPANDED
                    } else {
                        SearchInParkTracking.Section.MAIN
                    }
            }
            tracking.trackResultClick(code, query, result, section)
        }
        // The result is saved before the handler runs, so handled results also land in recent
        // searches.
        saveRecentSearch(result)
        searchActions?.handleResult(result) { navigateToResult(it) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { handled ->
                    if (!handled) {
                        openResult(result)
                        return@subscribe
                    }
                    // A handled result turns its title into the query and forces the results page.
                    updateQueryState(result.title)
                    if (stateLiveData.value?.page == 0) return@subscribe
                    showResultsPage()
                },
                { openResult(result) },
            )
            ?.let {
                disposables.add(it)
                return
            }
        openResult(result)
    }

    private fun navigateToResult(result: SearchResult) {
        openResult(result)
    }

    private fun onSuggestionClicked(suggestion: SuggestionEntity) {
        // The query text changes without switching page. The page switch waits for the handler's
        // answer.
        updateQuery(suggestion.title)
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
                        // Unhandled or failing suggestions only switch to the results page and
                        // navigate nowhere.
                        showResultsIfNeeded()
                        return@subscribe
                    }
                    updateQueryState(suggestion.title)
                    if (stateLiveData.value?.page == 0) return@subscribe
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
        val code = parkCode ?: return
        searchTracking?.trackRecentSearchClick(code, recentSearch.title)
        searchActions?.handleRecentSearch(recentSearch) { navigateToRecentSearch(it, code) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { handled ->
                    if (!handled) {
                        navigateToRecentSearch(recentSearch, code)
                        return@subscribe
                    }
                    // A handled recent search runs as a plain query and clears any active
                    // shortcut.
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

    private fun openResult(result: SearchResult) {
        // Titles may carry HTML markup or entities. For example, "<b>Trails</b>" becomes "Trails"
        // before it is used as a screen title.
        val normalized = when (result) {
            is SearchResult.Category -> result.copy(
                title = HtmlCompat.fromHtml(result.title, 0, null, null).toString(),
            )
            is SearchResult.Item -> result.copy(
                title = HtmlCompat.fromHtml(result.title, 0, null, null).toString(),
            )
        }
        when (normalized) {
            is SearchResult.Category -> openCategory(normalized.id, normalized.title, normalized.type)
            is SearchResult.Item -> openItem(normalized.id, normalized.type)
        }
    }

    private fun openCategory(id: String, title: String, type: SearchResult.Category.Type) {
        val code = parkCode ?: return
        when (type) {
            SearchResult.Category.Type.VISITOR_CENTER -> {
                val name = parkName ?: return
                val visitorCenters = internalState?.visitorCenters ?: return
                analyticsTracker?.openVisitorCenters(code, name, visitorCenters)
            }
            SearchResult.Category.Type.TRAILS -> {
                // The park's full name is used when parkName is unset.
                val name = parkName ?: internalState?.park?.fullName ?: return
                analyticsTracker?.openTrails(code, name)
            }
            SearchResult.Category.Type.PASSPORT_STAMP -> {
                analyticsTracker?.openZendeNix(code)
            }
            SearchResult.Category.Type.TOUR -> {
                analyticsTracker?.openTour(id, code)
            }
            SearchResult.Category.Type.AMENITIES -> {
                val name = parkName ?: return
                // Amenities are keyed by category id, so an unknown id opens nothing.
                val amenities = internalState?.amenities?.get(id) ?: return
                analyticsTracker?.openAmenity(code, name, id, amenities.toList())
            }
            SearchResult.Category.Type.AR -> {
                val name = parkName ?: return
                analyticsTracker?.openAr(code, name)
            }
            SearchResult.Category.Type.THINGS_TO_DO -> {
                val name = parkName ?: return
                // The first activity whose id matches is used; no match opens nothing.
                val activities = internalState?.thingsToDo
                    ?.filterKeys { it.id == id }
                    ?.values
                    ?.firstOrNull() ?: return
                analyticsTracker?.openThingsToDo(code, name, title, activities)
            }
            SearchResult.Category.Type.LOCATION_CATEGORY -> {
                // Searched in whatToSee, then whereToStay, then each custom tile; the first hit
                // wins.
                val category = internalState?.findLocationCategory(id) ?: return
                val name = parkName ?: return
                analyticsTracker?.openLocationCategory(category, code, name)
            }
            // These categories have no destination here and do nothing.
            SearchResult.Category.Type.DESCRIPTION,
            SearchResult.Category.Type.CALENDAR,
            SearchResult.Category.Type.EVENTS -> Unit
            SearchResult.Category.Type.SAVED -> {
                val name = parkName ?: return
                analyticsTracker?.openSaved(code, name)
            }
            SearchResult.Category.Type.WEATHER -> {
                // Details-backed categories act only once details are Loaded and that section
                // exists. They replay the section's own click handler, so the result matches
                // tapping it in the details view.
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.weather?.let { it.onClick(it) }
            }
            SearchResult.Category.Type.WEBSITE -> {
                analyticsTracker?.openWebsite(code)
            }
            SearchResult.Category.Type.MAP -> {
                val name = parkName ?: return
                analyticsTracker?.openMap(code, name)
            }
            SearchResult.Category.Type.ALERT -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.alert?.let { it.onClick(it) }
            }
            SearchResult.Category.Type.FEE -> {
                val name = parkName ?: return
                val fullName = internalState?.park?.fullName ?: return
                analyticsTracker?.openFees(code, name, fullName)
            }
            SearchResult.Category.Type.NEWS -> {
                val name = parkName ?: return
                analyticsTracker?.openNews(code, name)
            }
            SearchResult.Category.Type.CONTACT -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.contact?.let { it.onClick(it) }
            }
            SearchResult.Category.Type.VOLUNTEER -> {
                val name = parkName ?: return
                val opportunities = internalState?.park?.volunteerOpportunities ?: return
                analyticsTracker?.openVolunteerOpportunities(code, name, opportunities)
            }
            SearchResult.Category.Type.OPERATING_HOURS -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.hours?.let { it.onClick(it) }
            }
            SearchResult.Category.Type.ADDRESS -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.address?.let { it.onClick(it) }
            }
            SearchResult.Category.Type.POSTCARD -> {
                val name = parkName ?: return
                analyticsTracker?.openPostcards(code, name)
            }
            SearchResult.Category.Type.SELF_GUIDED_TOUR -> {
                analyticsTracker?.openSelfGuidedTours(code)
            }
            SearchResult.Category.Type.TRANSPORT -> {
                analyticsTracker?.openTransport(code)
            }
            SearchResult.Category.Type.GEYSER -> {
                val name = parkName ?: return
                val geyser = internalState?.geyser ?: return
                analyticsTracker?.openGeyser(code, name, geyser)
            }
        }
    }

    private fun openItem(id: String, type: SearchResult.Item.Type) {
        val code = parkCode ?: return
        when (type) {
            SearchResult.Item.Type.PLACE -> analyticsTracker?.openPlace(id, code)
            SearchResult.Item.Type.VISITOR_CENTER -> analyticsTracker?.openVisitorCenter(id, code)
            SearchResult.Item.Type.TRAIL -> analyticsTracker?.openTrail(id, code)
            SearchResult.Item.Type.CAMPGROUND -> analyticsTracker?.openCampground(id, code)
            SearchResult.Item.Type.THINGS_TO_DO -> analyticsTracker?.openThingToDo(id, code)
            SearchResult.Item.Type.AR -> {
                val name = parkName ?: return
                // Ids with no AR mapping open the park's general AR screen instead.
                val arId = internalState?.arData?.get(id)
                if (arId == null) {
                    analyticsTracker?.openAr(code, name)
                    return
                }
                analyticsTracker?.openArExperience(arId, code, name)
            }
            SearchResult.Item.Type.TOUR -> analyticsTracker?.openTour(id, code)
            SearchResult.Item.Type.EVENT -> openEvent(id)
        }
    }

    private fun navigateToRecentSearch(recentSearch: RecentSearch, code: String) {
        // Each recent-entry type maps onto the same open paths as live results, so a new result or
        // category type needs a case here too.
        when (recentSearch.type) {
            SearchEntry.Type.PLACE -> openItem(recentSearch.id, SearchResult.Item.Type.PLACE)
            SearchEntry.Type.VISITOR_CENTER -> openItem(recentSearch.id, SearchResult.Item.Type.VISITOR_CENTER)
            SearchEntry.Type.CAMPGROUND -> openItem(recentSearch.id, SearchResult.Item.Type.CAMPGROUND)
            SearchEntry.Type.TRAIL -> openItem(recentSearch.id, SearchResult.Item.Type.TRAIL)
            SearchEntry.Type.THINGS_TO_DO -> openItem(recentSearch.id, SearchResult.Item.Type.THINGS_TO_DO)
            SearchEntry.Type.AR -> openItem(recentSearch.id, SearchResult.Item.Type.AR)
            SearchEntry.Type.CATEGORY_THINGS_TO_DO ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.THINGS_TO_DO)
            SearchEntry.Type.CATEGORY_AMENITIES ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.AMENITIES)
            SearchEntry.Type.CATEGORY_TOUR ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.TOUR)
            SearchEntry.Type.CATEGORY_PASSPORT_STAMP ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.PASSPORT_STAMP)
            SearchEntry.Type.CATEGORY_LOCATION_CATEGORY ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.LOCATION_CATEGORY)
            SearchEntry.Type.SAVED -> {
                val name = parkName ?: return
                analyticsTracker?.openSaved(code, name)
            }
            SearchEntry.Type.WEATHER -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.weather?.let { it.onClick(it) }
            }
            SearchEntry.Type.WEBSITE -> analyticsTracker?.openWebsite(code)
            SearchEntry.Type.MAP -> {
                val name = parkName ?: return
                analyticsTracker?.openMap(code, name)
            }
            SearchEntry.Type.ALERT -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.alert?.let { it.onClick(it) }
            }
            SearchEntry.Type.CALENDAR -> Unit
            SearchEntry.Type.FEE -> {
                val name = parkName ?: return
                val fullName = internalState?.park?.fullName ?: return
                analyticsTracker?.openFees(code, name, fullName)
            }
            SearchEntry.Type.NEWS -> {
                val name = parkName ?: return
                analyticsTracker?.openNews(code, name)
            }
            SearchEntry.Type.CONTACT -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.contact?.let { it.onClick(it) }
            }
            SearchEntry.Type.VOLUNTEER -> {
                val name = parkName ?: return
                val opportunities = internalState?.park?.volunteerOpportunities ?: return
                analyticsTracker?.openVolunteerOpportunities(code, name, opportunities)
            }
            SearchEntry.Type.OPERATING_HOURS -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.hours?.let { it.onClick(it) }
            }
            SearchEntry.Type.ADDRESS -> {
                val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
                details.address?.let { it.onClick(it) }
            }
            SearchEntry.Type.POSTCARD -> {
                val name = parkName ?: return
                analyticsTracker?.openPostcards(code, name)
            }
            SearchEntry.Type.TOUR -> analyticsTracker?.openTour(recentSearch.id, code)
            SearchEntry.Type.EVENT -> openEvent(recentSearch.id)
            SearchEntry.Type.CATEGORY_SELF_GUIDED_TOUR -> analyticsTracker?.openSelfGuidedTours(code)
            SearchEntry.Type.CATEGORY_VISITOR_CENTER ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.VISITOR_CENTER)
            SearchEntry.Type.CATEGORY_EVENTS ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.EVENTS)
            SearchEntry.Type.CATEGORY_TRANSPORT ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.TRANSPORT)
            SearchEntry.Type.CATEGORY_TRAILS ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.TRAILS)
            SearchEntry.Type.CATEGORY_GEYSER ->
                openCategory(recentSearch.id, recentSearch.title, SearchResult.Category.Type.GEYSER)
        }
    }

    private fun findEvent(id: String): EventsDataResponse? {
        val events = internalState?.eventsByKey ?: return null
        // The event is looked up by map key first, then by scanning for a matching event id. Null
        // means no event opens.
        return events[id] ?: events.values.firstOrNull { it.id == id }
    }

    private fun openEvent(id: String) {
        val event = findEvent(id) ?: return
        analyticsTracker?.openEvent(event, event.getNextValidDate())
    }

    // endregion

    // region Park Details

    private fun toggleSection(section: ParkSearchState.Details.Loaded.Section) {
        // Each section flips only its own expanded flag. Nothing happens until details are Loaded.
        val details = stateLiveData.value?.details as? ParkSearchState.Details.Loaded ?: return
        val updated = when (section) {
            is ParkSearchState.Details.Loaded.Contact ->
                details.copy(isContactExpanded = !details.isContactExpanded)
            is ParkSearchState.Details.Loaded.Weather ->
                details.copy(isWeatherExpanded = !details.isWeatherExpanded)
            is ParkSearchState.Details.Loaded.Address ->
                details.copy(isAddressExpanded = !details.isAddressExpanded)
            is ParkSearchState.Details.Loaded.Hours ->
                details.copy(isHoursExpanded = !details.isHoursExpanded)
            is ParkSearchState.Details.Loaded.Alert ->
                details.copy(isAlertExpanded = !details.isAlertExpanded)
        }
        stateLiveData.value = stateLiveData.value?.copy(details = updated)
    }

    // endregion

    // region Location Permission

    private fun requestLocationPermission() {
        val provider = permissionProvider ?: return
        val permission = stateLiveData.value?.locationPermission ?: return
        // The prompt is hidden before the system request. After the request finishes, with errors
        // swallowed, updateLocationPermission shows it again with a fresh granted state.
        stateLiveData.value = stateLiveData.value?.copy(
            locationPermission = permission.copy(isVisible = false),
        )
        val disposable = provider.requestPermissions(arrayOf(Permission.FINE_LOCATION, Permission.COARSE_LOCATION))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe { updateLocationPermission() }
        disposables.add(disposable)
    }

    private fun dismissLocationPermission() {
        val permission = stateLiveData.value?.locationPermission ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            locationPermission = permission.copy(isVisible = false),
        )
    }

    private fun updateLocationPermission() {
        // Either fine or coarse location counts as granted, and a missing provider counts as not
        // granted. Every call makes the prompt visible.
        val granted = permissionProvider
            ?.checkPermissions(Permission.FINE_LOCATION, Permission.COARSE_LOCATION)
            ?.any { it.value.isGranted() } ?: false
        val permission = stateLiveData.value?.locationPermission ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            locationPermission = permission.copy(isVisible = true, isGranted = granted),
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
         * A null category yields null. Otherwise the first entry from unwrapAll with a matching id
         * is returned.
         */
        private fun findIn(category: LocationCategoryDataResponse?, id: String): LocationCategoryDataResponse? {
            if (category == null) return null
            return LocationCategoryUnwrapper.unwrapAll(category)?.firstOrNull { it?.id == id }
        }

        /**
         * The order sets precedence: an id present in both whatToSee and whereToStay resolves to
         * whatToSee.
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
         * Sent after the query is cleared by cancelling or by deselecting the active shortcut.
         */
        fun onSearchCleared()
        /**
         * Sent only for tracked shortcut searches inside the in-park map.
         */
        fun onShortcutSearch(query: String)
    }

    // endregion

    // region Search Actions

    // Each call emits false when the default navigation should run instead
    interface SearchActions {
        /**
         * Handlers receive a navigator they can call to fall back to the default opening of a
         * result.
         */
        fun handleResult(
            result: SearchResult,
            onFallback: (SearchResult) -> Unit,
        ): Single<Boolean>

        fun handleSuggestion(
            suggestion: SuggestionEntity,
            onResult: (SearchResult?) -> Unit,
            onFallback: (SearchResult) -> Unit,
        ): Single<Boolean>

        fun handleRecentSearch(
            recentSearch: RecentSearch,
            onFallback: (RecentSearch) -> Unit,
        ): Single<Boolean>
    }

    // endregion
}
