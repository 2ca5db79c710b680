/*
 * Keeps the whole park search screen in one LiveData holding an immutable SearchParkState, and
 * replaces it with modified copies as user callbacks and loads complete. The initial state binds
 * method references of this instance into the state, so the view reports events straight back
 * here. At construction it starts two loads: explore categories together with parks, and the
 * recent searches. Each RxJava chain runs its repository call on the io scheduler and applies the
 * result on the main thread through updateMainScreen or updateResultsScreen, which drop the update
 * when no state is set. onCleared disposes all subscriptions and drops the router given to
 * setRouter.
 */
package gov.fendabex.mobileapp.search.global.presentation.view

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.resources2.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import delegates.LiveDataDelegate
import app.search2.SearchParkState
import app.search2.SearchParkState.ExploreState
import app.search2.SearchParkState.ExploreState.Category
import app.search2.SearchParkState.ExploreState.Category.Section
import app.search2.SearchParkState.ExploreState.ExpandedSection
import app.search2.SearchParkState.ExploreState.Map as MapState
import app.search2.SearchParkState.ExploreState.Recent
import app.search2.SearchParkState.Query
import app.search2.SearchParkState.ResultsState
import app.search2.SearchParkState.ResultsState.SearchResultItem
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.search.mapper.ExploreFilterMapper
import app.search.mapper.ParkRecentMapper
import app.search.mapper.SearchResultMapper
import app.analytics.events.AnalyticsLogger as SearchParkRouter
import app.search.LoadContract
import app.search.SaveContract
import app.search.SearchContract
import app.map.overlay.SearchListener
import java.util.concurrent.TimeUnit

/**
 * View model of the global park search screen.
 */
class SearchParkViewModel @AssistedInject constructor(
    private val exploreRepository: LoadContract,
    private val recentSearchesRepository: SaveContract,
    private val searchParksRepository: SearchContract,
    private val categoryMapper: ExploreFilterMapper,
    private val resultsMapper: SearchResultMapper,
    private val recentMapper: ParkRecentMapper,
    private val errorMapper: ErrorMapper,
    private val searchGlobalTracking: SearchListener,
    @Assisted private val params: Params
) : ViewModel() {

    /**
     * Dagger generates the implementation: it supplies the injected repositories, mappers and
     * listener, and takes only Params at runtime.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params): SearchParkViewModel
    }

    /**
     * Launch arguments. hasFocusOnField and mapExpanded seed the initial state, expandSection
     * seeds expandedSection, and selectedParkResult is opened once the explore data has loaded.
     */
    @Parcelize
    data class Params(
        val hasFocusOnField: Boolean,
        val selectedParkResult: SearchParkResult?,
        val expandSection: Section?,
        val mapExpanded: Boolean
    ) : Parcelable

    companion object {
        /**
         * Milliseconds that showLoadingState waits before showing Loading for the main results;
         * the wait for more results is 0.
         */
        private const val DEBOUNCE_DELAY = 500L

        /**
         * The factory ignores key, modelClass and the SavedStateHandle and returns a new view
         * model built by assistedFactory with the same params on every call; passing null means no
         * default arguments.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, null) {
                // The cast only succeeds when T is SearchParkViewModel or one of its supertypes.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = assistedFactory.create(params) as T
            }
    }

    /**
     * Every use goes through ?., so a call made before setRouter or after onCleared does nothing.
     */
    private var router: SearchParkRouter? = null

    /**
     * Holds the initial loads, searches and recent-search saves.
     */
    private val mainDisposables = CompositeDisposable()
    private val otherDisposables = CompositeDisposable()
    /**
     * Holds pending loading timers. loadParkResults clears it on completion, so a timer that has
     * not yet fired can no longer overwrite the results with Loading.
     */
    private val timerDisposables = CompositeDisposable()

    /**
     * Start state: an empty query with userInput false, currentScreen 1, every Result set to
     * Loading, and no explore results or selected park. The callbacks are bound method references,
     * so later copies of the state keep calling this instance.
     */
    private val stateLiveData = MutableLiveData<SearchParkState>(
        SearchParkState(
            query = Query(value = "", userInput = false),
            onSearchQueryCleared = ::onSearchQueryCleared,
            onSearchClicked = ::onSearchClicked,
            onBackClicked = ::onBackClicked,
            onSearched = ::onSearched,
            onQueryChanged = ::onQueryChanged,
            currentScreen = 1,
            mapFullScreen = false,
            results = ResultsState(
                results = Result.Loading(),
                moreResults = Result.Loading()
            ),
            explore = ExploreState(
                categories = Result.Loading(),
                recentSearches = Result.Loading(),
                results = null,
                map = MapState(
                    parks = Result.Loading(),
                    selectedPark = null,
                    onMarkerClicked = ::onMarkerClicked,
                    onCardClick = ::onCardClick,
                    onCardCloseClick = ::onCardCloseClick,
                    onFullScreenClick = ::onFullScreenClick,
                    onLayerClick = ::onLayerClick,
                    onExpanded = ::onExpanded,
                    onCollapsed = ::onCollapsed,
                    mapFullScreen = false,
                    mapExpanded = params.mapExpanded,
                    resetMap = false
                ),
                expandedSection = null,
                hasFocusOnField = params.hasFocusOnField
            ),
            hasFocusOnField = params.hasFocusOnField,
            onView = ::onView
        )
    )

    /**
     * Exposes the state read-only; all writes go through stateLiveData.
     */
    val state: LiveData<SearchParkState> by LiveDataDelegate(stateLiveData)

    /**
     * Read when the explore data arrives, to expand that one category, and cleared by
     * onExpandView.
     */
    private var expandedSection: Section? = params.expandSection

    /**
     * The two loads are independent and may finish in either order. Each writes only its own
     * ExploreState fields, so neither overwrites the other.
     */
    init {
        observeExploreAndParks()
        observeRecentSearches()
    }

    /**
     * Delegates to searchGlobalTracking.onClear.
     */
    fun trackScreenView() = searchGlobalTracking.onClear()

    /**
     * Clearing disposes every subscription, so no callback can write state after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        mainDisposables.clear()
        otherDisposables.clear()
        timerDisposables.clear()
        router = null
    }

    fun setRouter(router: SearchParkRouter) {
        this.router = router
    }

    /**
     * Focus is cleared twice, in the top-level state and in the explore state, as two separate
     * LiveData assignments.
     */
    fun onView() {
        stateLiveData.value = stateLiveData.value?.copy(hasFocusOnField = false)
        updateMainScreen {
            it.copy(hasFocusOnField = false)
        }
    }

    /**
     * zip waits for both sources. From searchParksRepository.get() only Park entries are kept. The
     * expand lambda looks up the category by section in the state current at click time, not in
     * the list built here, so it toggles the current copy. If either source fails, only categories
     * gets the error; map parks stay Loading.
     */
    private fun observeExploreAndParks() {
        mainDisposables.add(
            Single.zip<ExploreEntry, List<SearchParkResult.Park>, Pair<List<SearchParkResult.Park>, List<Category>>>(
                (exploreRepository.load(false) as Single<ExploreEntry>).subscribeOn(Schedulers.io()),
                (searchParksRepository.get() as Single<List<SearchParkResult>>).subscribeOn(Schedulers.io())
                    .map { it.filterIsInstance<SearchParkResult.Park>() }
            ) { explore, parks ->
                parks to categoryMapper.buildFilterSections(
                    explore,
                    { section -> stateLiveData.value?.explore?.categories?.getOrNull()?.find { it.section == section }?.let(::onCategoryExpandClick) },
                    { item -> onSearchResultClicked(item.value) }
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { (parks, categories) ->
                        val currentMap = stateLiveData.value?.explore?.map ?: return@subscribe
                        // A section opened from the params starts out expanded
                        val updatedCategories = if (expandedSection != null) {
                            // Example: when expandedSection is section X, the category with
                            // section X gets isExpanded true and every other category gets false,
                            // whatever the mapper set.
                            categories.map { it.copy(isExpanded = it.section == expandedSection) }
                        } else {
                            categories
                        }
                        // currentMap was read earlier in this same main-thread callback, so
                        // copying it here keeps every other map field current.
                        updateMainScreen {
                            it.copy(
                                categories = Result.Success(updatedCategories),
                                map = currentMap.copy(
                                    parks = Result.Success(parks)
                                ),
                                expandedSection = expandedSection?.let { section ->
                                    ExpandedSection(
                                        section = section,
                                        onView = ::onExpandView
                                    )
                                }
                            )
                        }
                        // Runs after categories and parks are in the state. Passing false skips
                        // the tracking call, but the result is still saved as a recent search.
                        params.selectedParkResult?.let { onSearchResultClicked(it, false) }
                    },
                    { error ->
                        updateMainScreen {
                            it.copy(
                                categories = Result.Error(
                                    errorMapper.getMessage(error)
                                )
                            )
                        }
                    }
                )
        )
    }

    /**
     * A one-shot read. saveRecentSearch calls it again after each save, so the list is refreshed.
     * Each entry is wrapped in a Recent that calls onRecentClick.
     */
    private fun observeRecentSearches() {
        mainDisposables.add(
            (recentSearchesRepository.get() as Single<List<ParkRecentResult>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { recents ->
                        updateMainScreen {
                            it.copy(
                                recentSearches = Result.Success(
                                    recents.map { item ->
                                        Recent(
                                            value = item,
                                            onClick = ::onRecentClick
                                        )
                                    }
                                )
                            )
                        }
                    },
                    { error ->
                        updateMainScreen {
                            it.copy(recentSearches = Result.Error(errorMapper.getMessage(error)))
                        }
                    }
                )
        )
    }

    /**
     * Clears both the field and the state, so the section is not expanded again.
     */
    private fun onExpandView() {
        expandedSection = null
        updateMainScreen { exploreState ->
            exploreState.copy(expandedSection = null)
        }
    }

    // Clears the query, the results shown on the explore screen and the selected park.
    private fun resetSearch() {
        val currentState = stateLiveData.value ?: return
        val exploreState = currentState.explore
        // resetMap is toggled rather than set to true, so each reset yields a changed value the
        // view can notice.
        stateLiveData.value = currentState.copy(
            query = Query(value = "", userInput = false),
            explore = exploreState.copy(
                results = null,
                map = exploreState.map.copy(
                    selectedPark = null,
                    resetMap = !exploreState.map.resetMap
                ),
                focusedParkIds = null
            )
        )
    }

    /**
     * Matches by title, not section, so categories that share a title toggle together. Does
     * nothing when categories holds no value through getOrNull.
     */
    private fun onCategoryExpandClick(category: Category) {
        val title = category.title
        val categories = stateLiveData.value?.explore?.categories?.getOrNull() ?: return
        val updatedSections = categories.map {
            if (it.title == title) {
                it.copy(isExpanded = !it.isExpanded)
            } else {
                it
            }
        }

        updateMainScreen { currentState ->
            currentState.copy(
                categories = Result.Success(updatedSections)
            )
        }
    }

    /**
     * Returns early, without saving, when no state exists. Every clicked result is saved, and it
     * is tracked with the current query unless trackSearch is false. Parks and Places are routed
     * through navigateToResult. Any other kind replaces the query with its title and loads its
     * results, and only a State result sets isState.
     */
    private fun onSearchResultClicked(searchResult: SearchParkResult, trackSearch: Boolean = true) {
        val query = stateLiveData.value?.query?.value ?: return

        saveRecentSearch(searchResult)

        if (trackSearch) {
            searchGlobalTracking.onResultSelected(query, searchResult)
        }

        if (searchResult !is SearchParkResult.Park && searchResult !is SearchParkResult.Place) {
            stateLiveData.value = stateLiveData.value?.copy(
                query = Query(
                    value = searchResult.title,
                    userInput = false
                )
            )

            loadSearchResults(
                disposable = searchParksRepository.searchByResult(searchResult),
                isState = searchResult is SearchParkResult.State
            )
            return
        }
        navigateToResult(searchResult)
    }

    /**
     * onErrorComplete turns a failed save into completion, so the recent list is re-read after
     * both success and failure.
     */
    private fun saveRecentSearch(searchResult: SearchParkResult) {
        mainDisposables.add(
            recentSearchesRepository.save(searchResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    observeRecentSearches()
                }
        )
    }

    /**
     * Maps each result kind to one router call. A Park passes only its id, each Place type passes
     * id and parkCode, and any other kind does nothing.
     */
    private fun navigateToResult(searchResult: SearchParkResult) {
        when (searchResult) {
            is SearchParkResult.Park -> {
                router?.logUser(searchResult.id)
            }
            is SearchParkResult.Place -> {
                when (searchResult.type) {
                    SearchParkResult.Place.Type.PLACE -> {
                        router?.logScreen(searchResult.id, searchResult.parkCode)
                    }
                    SearchParkResult.Place.Type.VISITOR_CENTER -> {
                        router?.logEvent(searchResult.id, searchResult.parkCode)
                    }
                    SearchParkResult.Place.Type.CAMPGROUND -> {
                        router?.logError(searchResult.id, searchResult.parkCode)
                    }
                    SearchParkResult.Place.Type.THINGS_TO_DO -> {
                        router?.logTiming(searchResult.id, searchResult.parkCode)
                    }
                    SearchParkResult.Place.Type.TOUR -> {
                        router?.logProperty(searchResult.id, searchResult.parkCode)
                    }
                }
            }
            else -> {}
        }
    }

    // 1 is the explore screen, 0 the search results screen.
    private fun getSearchMode(): Int? = stateLiveData.value?.currentScreen

    /**
     * Updates only the query and the current screen. The search itself starts in onSearched.
     */
    private fun onQueryChanged(queryString: String) {
        updateQuery(
            queryString = queryString,
            isUserInput = true
        )
    }

    /**
     * Example: typing "a" on screen 1 switches to screen 0 with results set to Loading; typing
     * "ab" while on 0 leaves the results alone; clearing to "" goes back to 1 and resets results
     * to Loading. resultsState is read before the query write, which does not touch results, so it
     * is still current.
     */
    private fun updateQuery(queryString: String, isUserInput: Boolean) {
        val resultsState = stateLiveData.value?.results ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            query = Query(
                value = queryString,
                userInput = isUserInput
            )
        )

        if (queryString.isEmpty()) {
            if (getSearchMode() != 1) {
                stateLiveData.value = stateLiveData.value?.copy(
                    currentScreen = 1,
                    results = resultsState.copy(results = Result.Loading())
                )
            }
        } else {
            if (getSearchMode() != 0) {
                stateLiveData.value = stateLiveData.value?.copy(
                    currentScreen = 0,
                    results = resultsState.copy(results = Result.Loading())
                )
            }
        }
    }

    /**
     * When not on screen 0, only the map selection is cleared; the query is left as it is.
     */
    private fun onSearchClicked() {
        if (getSearchMode() != 0) {
            stateLiveData.value = stateLiveData.value?.let {
                it.copy(
                    explore = it.explore.copy(
                        map = it.explore.map.copy(selectedPark = null)
                    )
                )
            }
        }
    }

    /**
     * The old query value goes to onHistoryRemoved before it is cleared. The explore results and
     * focus are then dropped, but the selected park stays.
     */
    private fun onSearchQueryCleared() {
        val query = stateLiveData.value?.query ?: return
        searchGlobalTracking.onHistoryRemoved(query.value)
        updateQuery(queryString = "", isUserInput = true)
        updateMainScreen { exploreState ->
            exploreState.copy(
                results = null,
                focusedParkIds = null
            )
        }
    }

    /**
     * Runs a main (not more) results load for the current query.
     */
    private fun onSearched() {
        val query = stateLiveData.value?.query ?: return
        loadParkResults(
            disposable = searchParksRepository.search(query.value),
            moreResults = false
        )
    }

    /**
     * These results go into explore.results, not the results state. Loading is shown at once, with
     * no delay. The mapper runs on the main thread because map comes after observeOn. Only Item
     * entries are kept, and an error also clears the focus.
     */
    private fun loadSearchResults(disposable: Single<List<SearchParkResult>>, isState: Boolean) {
        updateMainScreen { exploreState ->
            exploreState.copy(
                results = Result.Loading(),
                focusedParkIds = null
            )
        }

        navigateToSearchIfNeeded()

        mainDisposables.add(
            disposable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { items ->
                    resultsMapper.buildResultItems(false, items, ::onSearchResultClicked, ::onMoreResult)
                }
                .subscribe(
                    { result ->
                        val visibleResultItems =
                            result.filterIsInstance<SearchResultItem.Item>()
                        // Results of a state search narrow the map to their parks
                        val focusedIds = if (isState) {
                            // Example: a state search returning Park items with ids "a" and "b"
                            // plus one Place gives focusedParkIds {"a", "b"}. A non-state search
                            // leaves it null, which means no focus set.
                            visibleResultItems
                                .mapNotNull { (it.result as? SearchParkResult.Park)?.id }
                                .toSet()
                        } else {
                            null
                        }
                        updateMainScreen {
                            it.copy(
                                results = Result.Success(visibleResultItems),
                                focusedParkIds = focusedIds
                            )
                        }
                    },
                    { error ->
                        updateMainScreen {
                            it.copy(
                                results = Result.Error(errorMapper.getMessage(error)),
                                focusedParkIds = null
                            )
                        }
                    }
                )
        )
    }

    /**
     * Sets currentScreen to 1 when it is not already 1.
     */
    private fun navigateToSearchIfNeeded() {
        if (getSearchMode() != 1) {
            stateLiveData.value = stateLiveData.value?.copy(
                currentScreen = 1
            )
        }
    }

    /**
     * On a screen other than 1, the query is reset with userInput true, unlike resetSearch. On
     * screen 1, the current query goes to onHistoryRemoved and router.flush is called.
     */
    private fun onBackClicked() {
        if (getSearchMode() != 1) {
            // On the results screen: go back to the explore screen with an empty query.
            val currentResults = stateLiveData.value?.results ?: return
            stateLiveData.value = stateLiveData.value?.copy(
                query = Query(value = "", userInput = true),
                currentScreen = 1,
                results = currentResults.copy(results = Result.Loading())
            )
        } else {
            searchGlobalTracking.onHistoryRemoved(stateLiveData.value?.query?.value.orEmpty())
            router?.flush()
        }
    }

    private fun onCardClick() {
        openSelectedPark()
    }

    /**
     * Toggles resetMap in the same way as resetSearch, but keeps the query and the results.
     */
    private fun onCardCloseClick() {
        updateMainScreen { exploreState ->
            exploreState.copy(
                map = exploreState.map.copy(
                    selectedPark = null,
                    resetMap = !exploreState.map.resetMap
                )
            )
        }
    }

    /**
     * resetSearch runs only when a focus set exists and lacks this park; a null focus keeps the
     * search. The park was captured before the reset, so logUser still gets its id even though
     * resetSearch clears the selection.
     */
    private fun openSelectedPark() {
        val exploreState = stateLiveData.value?.explore ?: return
        val selectedPark = exploreState.map.selectedPark ?: return
        // A park outside the focused set clears the current search first.
        if (exploreState.focusedParkIds?.contains(selectedPark.id) == false) {
            resetSearch()
        }
        router?.logUser(selectedPark.id)
    }

    /**
     * Reports the current query to onSearchSubmitted, then marks the map expanded.
     */
    private fun onExpanded() {
        val query = stateLiveData.value?.query ?: return
        searchGlobalTracking.onSearchSubmitted(query.value)
        updateMainScreen { exploreState ->
            exploreState.copy(
                map = exploreState.map.copy(mapExpanded = true)
            )
        }
    }

    private fun onCollapsed() {
        updateMainScreen { exploreState ->
            exploreState.copy(
                map = exploreState.map.copy(mapExpanded = false)
            )
        }
    }

    /**
     * The new value comes from the top-level flag and is written to both places, so they stay
     * equal: false becomes true, and true becomes false.
     */
    private fun onFullScreenClick() {
        val exploreState = stateLiveData.value?.explore ?: return
        val fullScreen = stateLiveData.value?.mapFullScreen == false
        stateLiveData.value = stateLiveData.value?.copy(
            mapFullScreen = fullScreen,
            explore = exploreState.copy(
                map = exploreState.map.copy(
                    mapFullScreen = fullScreen
                )
            )
        )
    }

    private fun onLayerClick() {
        router?.clear()
    }

    /**
     * A null id means deselect. An unknown id, or parks that are not yet loaded, does nothing. The
     * lookup uses the Park list loaded at start, and the park title is passed to onQueryChanged.
     */
    private fun onMarkerClicked(selectedParkId: String?) {
        if (selectedParkId == null) {
            clearCardSelection()
            return
        }

        val parks = stateLiveData.value?.explore?.map?.parks?.getOrNull() ?: return
        val selectedPark = parks.find { it.id == selectedParkId } ?: return

        updateMainScreen { exploreState ->
            exploreState.copy(
                map = exploreState.map.copy(selectedPark = selectedPark)
            )
        }

        searchGlobalTracking.onQueryChanged(selectedPark.title)
    }

    private fun clearCardSelection() {
        updateMainScreen { exploreState ->
            exploreState.copy(
                map = exploreState.map.copy(selectedPark = null)
            )
        }
    }

    /**
     * Called from the mapper's more-results callback, and from loadParkResults when the main
     * results come back empty.
     */
    private fun onMoreResult() {
        val query = stateLiveData.value?.query ?: return

        loadParkResults(
            disposable = searchParksRepository.searchMore(query.value),
            moreResults = true
        )
    }

    /**
     * doOnSubscribe schedules the loading timer when the load is subscribed. Completion clears
     * timerDisposables, so a main search that finishes within DEBOUNCE_DELAY never shows Loading.
     * The clear also cancels a timer still pending from another load.
     */
    private fun loadParkResults(disposable: Single<List<SearchParkResult>>, moreResults: Boolean) {
        mainDisposables.add(
            disposable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    showLoadingState(moreResults)
                }
                .map {
                    resultsMapper.buildResultItems(moreResults, it, ::onSearchResultClicked, ::onMoreResult)
                }
                .subscribe(
                    { result ->
                        timerDisposables.clear()
                        // Example: when search("xyz") returns nothing, onMoreResult runs
                        // searchMore("xyz"), and the main results are still set to an empty
                        // Success below.
                        if (result.isEmpty()) {
                            if (!moreResults) {
                                onMoreResult()
                            }
                        }
                        // Example: if the main results list park "a" and more results return "a"
                        // and "c", only "c" is kept. Only Item entries survive, and matching is by
                        // result id.
                        if (moreResults) {
                            // Parks already listed in the main results are left out
                            val selectedItems =
                                stateLiveData.value?.results?.results?.getOrNull()
                                    ?.filterIsInstance<SearchResultItem.Item>()
                                    ?.map { it.result }
                                    ?.filterIsInstance<SearchParkResult.Park>()
                                    ?.map { it.id }
                                    .orEmpty()

                            val queried =
                                result.filterIsInstance<SearchResultItem.Item>().filterNot { it.result.id in selectedItems }

                            updateResultsScreen { searchState ->
                                searchState.copy(
                                    moreResults = Result.Success(queried)
                                )
                            }
                        } else {
                            updateResultsScreen { searchState ->
                                searchState.copy(
                                    results = Result.Success(result)
                                )
                            }
                        }
                    },
                    { error ->
                        timerDisposables.clear()
                        // The error goes to whichever list this load was for.
                        val errorResult = Result.Error(errorMapper.getMessage(error))
                        if (moreResults) {
                            updateResultsScreen { searchState ->
                                searchState.copy(
                                    moreResults = errorResult
                                )
                            }
                        } else {
                            updateResultsScreen { searchState ->
                                searchState.copy(
                                    results = errorResult
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * The title is tracked through onHistoryAdded either way. If the mapper returns null, nothing
     * else happens; otherwise the recent is handled as a click without search tracking, which also
     * saves it again.
     */
    private fun onRecentClick(recent: ParkRecentResult) {
        val search = recentMapper.toSearchResult(recent)
        searchGlobalTracking.onHistoryAdded(recent.title)

        search?.let {
            onSearchResultClicked(it, false)
        }
    }

    // Shows loading right away for more results, after a short delay for the main results.
    private fun showLoadingState(moreResults: Boolean) {
        // Even with a 0 delay the timer fires asynchronously, first on io and then on the main
        // thread. onErrorComplete ignores any timer error.
        timerDisposables.add(
            Single.timer(if (moreResults) 0L else DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe {
                    if (moreResults) {
                        updateResultsScreen { searchState ->
                            searchState.copy(
                                moreResults = Result.Loading()
                            )
                        }
                    } else {
                        updateResultsScreen { searchState ->
                            searchState.copy(
                                results = Result.Loading()
                            )
                        }
                    }
                }
        )
    }

    /**
     * Does nothing when no state is set. Both reads of value happen on the main thread, so the
     * copy is based on the state just read.
     */
    private fun updateMainScreen(update: (ExploreState) -> ExploreState) {
        val exploreState = stateLiveData.value?.explore ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            explore = update(exploreState)
        )
    }

    /**
     * Does the same as updateMainScreen, for the results part of the state.
     */
    private fun updateResultsScreen(update: (ResultsState) -> ResultsState) {
        val searchState = stateLiveData.value?.results ?: return
        stateLiveData.value = stateLiveData.value?.copy(
            results = update(searchState)
        )
    }
}
