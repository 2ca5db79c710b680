/*
 * Turns taps on search suggestions, recent searches and search result items into a new map screen
 * state and dispatches it to the store. The recent-search and item paths first try shortcuts:
 * events are opened on the map, and event or transport categories switch the map mode. Otherwise
 * they load the full park container once and have MapSearchUpdater build a state from a
 * filter-reset copy of the current state. That state is then adjusted for hiking categories, the
 * trails listing and selection clearing, synced to the trail filter presenter and dispatched with
 * ReplaceState. Clicks on items inside the built state are wrapped, so places the store already
 * knows are focused directly. The trail filter methods change TrailFilterPresenter first and then
 * dispatch ClearFilters.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view

import app.map4.MapSearchUpdater
import app.park.map2.ActionHandler
import app.park.map2.GtfsActionHandler
import app.park.map2.ApplyMapState
import app.park.map2.DalvoBexViewModel as DalvoBexDataController
import app.park.map2.AppStore
import app.park.map2.FocusResult
import app.park.map2.EventsController
import app.park.map2.ReplaceState
import app.park.map2.TrailFilterPresenter
import app.park.map2.ClearFilters
import app.map5.MapPin
import app.trails.TrailsScreenModel
import app.trails.TrailsScreenModel.FilterKey.Companion.labelFor
import app.dalvobex.DalvoBexState
import app.park.items.ParkItem
import app.park.items.RecentEntity
import app.park.items.RecentSearch
import analytics3.PageCallbacks
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import io.reactivex.rxjava3.core.Single

/**
 * trackingProvider is invoked on every use, and each log call is skipped when it returns null.
 */
internal class DalvoBexSearchController(
    private val store: AppStore,
    private val params: DalvoBexViewModel.Params,
    private val dalvoBexStateMapper: MapSearchUpdater,
    private val dataController: DalvoBexDataController,
    private val eventsController: EventsController,
    private val favoritesController: MapFavoritesPresenter,
    private val gtfsController: GtfsActionHandler,
    private val trailsFiltersController: TrailFilterPresenter,
    private val onHikingCategoryClick: (LocationCategoryDataResponse) -> Unit,
    private  val trackingProvider: () -> PageCallbacks?
) : ActionHandler {

    /**
     * The park code and store state are read when this is called, but the container load and the
     * ReplaceState dispatch only run once the returned Single is subscribed.
     */
    fun onSuggestionClick(
        searchResult: SuggestionEntity,
        onTransformed: (ParkItem?) -> Unit,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> {
        return handleSuggestion(searchResult, onTransformed, onClick)
    }

    /**
     * Event and category shortcuts emit true at once, and the AR log is sent at call time, before
     * any subscription.
     */
    fun onRecentSearchClick(
        searchResult: RecentSearch,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> {
        return handleSearchResultClick(searchResult, onClick)
    }

    private fun isEventType(type: RecentEntity.RecentEntityType): Boolean {
        return type == RecentEntity.RecentEntityType.EVENT
    }

    /**
     * Only the event and transport recent types map to a category here. TRAILS and VISITOR_CENTER
     * are chosen later in the pipeline, so for them this returns null and no shortcut is taken.
     */
    private fun toCategoryType(type: RecentEntity.RecentEntityType): ParkItem.Category.CategoryType? {
        return when (type) {
            RecentEntity.RecentEntityType.CATEGORY_EVENTS -> ParkItem.Category.CategoryType.EVENTS
            RecentEntity.RecentEntityType.CATEGORY_TRANSPORT -> ParkItem.Category.CategoryType.TRANSPORT
            else -> null
        }
    }

    /**
     * Returns true only after switching mode for EVENTS or TRANSPORT. Any other category returns
     * false, so the caller goes on to the full search pipeline.
     */
    private fun handleCategoryAction(type: ParkItem.Category.CategoryType): Boolean {
        return when (type) {
            ParkItem.Category.CategoryType.EVENTS -> {
                eventsController.setMapMode()
                true
            }
            ParkItem.Category.CategoryType.TRANSPORT -> {
                gtfsController.startGtfsFeature()
                true
            }
            else -> false
        }
    }

    private fun handleSearchResultClick(
        searchResult: RecentSearch,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> {
        val clickCallback = wrapClickListener(onClick)
        // The AR site is logged whichever path the click then takes.
        if (searchResult.type == RecentEntity.RecentEntityType.AR) {
            trackingProvider.invoke()?.logArSite(searchResult.title)
        }
        // If openEventOnMap returns false, the event is handled like any other recent search
        // instead of failing.
        if (isEventType(searchResult.type) && eventsController.openEventOnMap(searchResult.id)) {
            return Single.just(true)
        }
        val categoryType = toCategoryType(searchResult.type)
        if (categoryType != null && handleCategoryAction(categoryType)) {
            return Single.just(true)
        }
        // With no park code or no store state, the Single emits false and the store is left
        // untouched.
        val parkCode = params.parkCode ?: return Single.just(false)
        val currentState = store.state ?: return Single.just(false)
        // The reset reads store.internalState.mapState now, at call time, not when the container
        // arrives.
        val newMapState = resetFiltersState(currentState)

        // firstOrError uses only the first container emission. If the stream completes without
        // one, the Single fails and nothing is dispatched.
        return dataController.observeFullContainer(parkCode)
            .firstOrError()
            .map { parkContainer ->
                val mapState = dalvoBexStateMapper.mapSearchEntity(
                    parkContainer = parkContainer,
                    places = store.internalState.placesToPoint.keys.toList(),
                    searchEntity = searchResult,
                    parkState = newMapState,
                    amenities = store.internalState.amenities,
                    response = store.internalState.geyser,
                    onClick = { item -> item?.let(clickCallback) }
                )
                // The container is passed along because the next step needs it for hiking
                // subcategories and shouldShowTile.
                parkContainer to mapState
            }
            .map { (parkContainer, searchResultState) ->
                val hikingCategories = if (searchResult.type == RecentEntity.RecentEntityType.CATEGORY_TRAILS) {
                    // Only the trails category gets hiking subcategories. Every other type sets an
                    // empty list, so categories from an earlier search never carry over.
                    mapHikingSubCategories(parkContainer)
                } else {
                    emptyList()
                }
                val resultWithHikingCategories =
                    searchResultState.copy(search = searchResultState.search.copy(hikingCategories = hikingCategories))
                // Only TRAILS and VISITOR_CENTER drive the filters below. A null result leaves the
                // state unchanged in both of them.
                val resultCategory = when (searchResult.type) {
                    RecentEntity.RecentEntityType.CATEGORY_TRAILS -> ParkItem.Category.CategoryType.TRAILS
                    RecentEntity.RecentEntityType.CATEGORY_VISITOR_CENTER -> ParkItem.Category.CategoryType.VISITOR_CENTER
                    else -> null
                }
                // The trails listing replaces the result list only when the container's
                // shouldShowTile is true.
                val stateWithTrails = applyTrailsFilter(
                    resultWithHikingCategories,
                    resultCategory,
                    parkContainer.shouldShowTile()
                )
                // currentState is the state from before the reset. It is needed so
                // clearMapSelection can be flipped relative to what was on screen.
                val finalState = applyCategoryFilter(currentState, stateWithTrails, resultCategory)

                if (searchResult.type == RecentEntity.RecentEntityType.CATEGORY_TRAILS) {
                    // The presenter receives the final results, or an empty list when results is
                    // null.
                    trailsFiltersController.setResults(finalState.search.results.orEmpty())
                } else {
                    trailsFiltersController.resetState(true)
                }
                // ReplaceState is dispatched before selection logging and the favorite load, so
                // both see the new state already in the store.
                store.dispatch(ReplaceState(finalState))

                val isContentShown = finalState.search.isSearchVisible
                // For TRAILS and VISITOR_CENTER, applyCategoryFilter has already set selectedPlace
                // to null, so neither the log nor the favorite load runs.
                finalState.selectedPlace?.let { selection ->
                    trackingProvider.invoke()?.logSearchResultSelected()
                    favoritesController.loadFavoriteStatus(selection)
                }

                // The Single emits whether search content is visible in the dispatched state.
                isContentShown
            }
    }


    /**
     * Only Place2 items can match. A match by id among the store's places wins; failing that, the
     * first place whose stored point equals one built from the item's coordinates is returned. If
     * either coordinate is null, the result is null.
     */
    private fun findPlaceInfo(item: ParkItem): DalvoBexState.PlaceInfo? {
        val placeSearchItem = item as? ParkItem.Place2 ?: return null
        val state = store.internalState
        // filterKeys builds a whole map just to take its first key, so with duplicate ids the
        // winner follows the map's iteration order.
        val pinFeatures = state.placesToPoint.filterKeys { key ->
            key.id == placeSearchItem.id
        }
        val placeByIdInState = pinFeatures.keys.firstOrNull()
        if (placeByIdInState != null) {
            return placeByIdInState
        }
        val longitude = placeSearchItem.longitude ?: return null
        val latitude = placeSearchItem.latitude ?: return null
        val point = Point.fromLngLat(longitude, latitude)
        return state.placesToPoint.entries.firstOrNull { (info, pinPoint) ->
            pinPoint == point
        }?.key
    }

    /**
     * Yields an id only for a Place2 whose placeType is EVENT. All other items yield null.
     */
    private fun findEventId(item: ParkItem): String? {
        val placeSearchItem = item as? ParkItem.Place2 ?: return null
        return if (placeSearchItem.placeType == ParkItem.Place2.PlaceType.EVENT) {
            placeSearchItem.id
        } else {
            null
        }
    }

    private fun handleSearchItemClick(
        searchResult: ParkItem,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> {
        // Unlike the recent-search path, a missing store state emits false here before the AR log
        // is sent.
        val currentState = store.state ?: return Single.just(false)
        val clickCallback = wrapClickListener(onClick)
        val place = searchResult as? ParkItem.Place2
        if (place != null && place.placeType == ParkItem.Place2.PlaceType.AR) {
            trackingProvider.invoke()?.logArSite(place.title)
        }
        val eventId = findEventId(searchResult)
        if (eventId != null && eventsController.openEventOnMap(eventId)) {
            return Single.just(true)
        }
        // A Category item of type EVENTS or TRANSPORT takes the shortcut. Other categories fall
        // through to the map pipeline.
        if (searchResult is ParkItem.Category && handleCategoryAction(searchResult.type)) {
            return Single.just(true)
        }
        val parkCode = params.parkCode ?: return Single.just(false)
        val newMapState = resetFiltersState(currentState)
        // Uses mapEntity with the ParkItem itself rather than mapSearchEntity. The steps after it
        // mirror the recent-search path.
        return dataController.observeFullContainer(parkCode)
            .firstOrError()
            .map { parkContainer ->
                val mapState = dalvoBexStateMapper.mapEntity(
                    parkContainer = parkContainer,
                    places = store.internalState.placesToPoint.keys.toList(),
                    searchEntity = searchResult,
                    parkState = newMapState,
                    amenities = store.internalState.amenities,
                    response = store.internalState.geyser,
                    onClick = { item -> item?.let(clickCallback) }
                )
                parkContainer to mapState
            }
            .map { (parkContainer, mapState) ->
                val hikingCategories = if (
                    searchResult is ParkItem.Category &&
                    searchResult.type == ParkItem.Category.CategoryType.TRAILS
                ) {
                    mapHikingSubCategories(parkContainer)
                } else {
                    emptyList()
                }
                val updatedState = mapState.copy(
                    search = mapState.search.copy(hikingCategories = hikingCategories)
                )
                // Non-category items give a null category, so both filters below return the state
                // unchanged.
                val category = (searchResult as? ParkItem.Category)?.type
                // The trails filter runs first, and the category filter then clears the selection
                // on its result.
                val finalState =
                    applyCategoryFilter(
                        currentState,
                        applyTrailsFilter(updatedState, category, parkContainer.shouldShowTile()),
                        category
                    )
                if (searchResult is ParkItem.Category && searchResult.type == ParkItem.Category.CategoryType.TRAILS) {
                    trailsFiltersController.setResults(
                        finalState.search.results.orEmpty()
                    )
                } else {
                    trailsFiltersController.resetState(true)
                }
                store.dispatch(ReplaceState(finalState))
                val isContentShown = finalState.search.isSearchVisible
                finalState.selectedPlace?.let { selection ->
                    trackingProvider.invoke()?.logSearchResultSelected()
                    favoritesController.loadFavoriteStatus(selection)
                }
                isContentShown
            }
    }


    /**
     * Suggestions take no event or category shortcut and send no AR log. The result always has
     * hiking categories cleared, and neither the trails filter nor the category filter is applied.
     * onTransformed is handed straight to the mapper.
     */
    private fun handleSuggestion(
        searchResult: SuggestionEntity,
        onTransformed: (ParkItem?) -> Unit,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> {
        val parkCode = params.parkCode ?: return Single.just(false)
        val currentState = store.state ?: return Single.just(false)
        val newMapState = resetFiltersState(currentState)
        val clickCallback = wrapClickListener(onClick)

        return dataController.observeFullContainer(parkCode)
            .firstOrError()
            .map { data ->
                dalvoBexStateMapper.mapSuggestion(
                    parkContainer = data,
                    places = store.internalState.placesToPoint.keys.toList(),
                    searchEntity = searchResult,
                    parkState = newMapState,
                    amenities = store.internalState.amenities,
                    response = store.internalState.geyser,
                    onClick = { item -> item?.let(clickCallback) },
                    onTransformed = onTransformed
                )
            }
            .map { state ->
                val filterState = state.copy(
                    search = state.search.copy(hikingCategories = emptyList())
                )
                // The trail presenter is always reset, since a suggestion never opens the trails
                // listing.
                trailsFiltersController.resetState(true)
                store.dispatch(ReplaceState(filterState))
                val isContentShown = filterState.search.isSearchVisible
                filterState.selectedPlace?.let { selection ->
                    trackingProvider.invoke()?.logSearchResultSelected()
                    favoritesController.loadFavoriteStatus(selection)
                }
                isContentShown
            }
    }

    fun onSearchItemClick(
        searchResult: ParkItem,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> {
        return handleSearchItemClick(searchResult, onClick)
    }

    /**
     * Reapplies the stored map state with no condition, unlike restoreMapState.
     */
    fun resetMapState() {
        store.dispatch(
            ApplyMapState(store.internalState.mapState)
        )
    }

    /**
     * Reapplies the stored map state only when something is on screen.
     */
    fun restoreMapState() {
        val currentState = store.state ?: return
        val resultsShown = currentState.search.searchResultsShown
        // Example: results hidden, no selected pin, events hidden, no selected event and GTFS off
        // gives false, so the method returns without dispatching.
        val isPlaceSelected = (currentState.mapState.selectedPin != null
                || (currentState.events.visible
                || currentState.events.selectedEventId != null)
                || currentState.mapState.selectedPin?.pinType == MapPin.PinType.EVENT
                || currentState.gtfs.enabled)
        if (!resultsShown && !isPlaceSelected) {
            return
        }
        store.dispatch(
            ApplyMapState(store.internalState.mapState)
        )
    }

    /**
     * The presenter opens the sheet before ClearFilters is dispatched, so the store's filter pass
     * sees the new key.
     */
    fun onTrailsFilterSelected(key: TrailsScreenModel.FilterKey) {
        trackingProvider.invoke()?.logTrailFilter(key.labelFor())
        trailsFiltersController.openSheet(key)
        store.dispatch(ClearFilters)
    }

    fun onTrailsFilterRemoved() {
        // The removal is logged only when a sheet key is active, but the sheet is cleared and
        // ClearFilters dispatched either way.
        val current = trailsFiltersController.activeKey
        current?.let { key ->
            trackingProvider.invoke()?.logTrailFilter(
                key.labelFor()
            )
        }
        trailsFiltersController.clearActiveSheet()
        store.dispatch(ClearFilters)
    }

    fun onTrailsFiltersCleared() {
        // This passes false to resetState, while the search paths pass true.
        trailsFiltersController.resetState(false)
        store.dispatch(ClearFilters)
    }

    fun onTrailsQueryChanged(value: String) {
        // Each call toggles the given value in the presenter rather than replacing the query.
        trailsFiltersController.toggleValue(value)
        store.dispatch(ClearFilters)
    }

    // Starts from the stored map state and cleared filters before a search result is applied.
    private fun resetFiltersState(state: DalvoBexState): DalvoBexState {
        // Every other field of the state, such as search and selection, is kept as it is.
        return state.copy(
            mapState = store.internalState.mapState,
            trailsFilters = DalvoBexState.TrailsFilters()
        )
    }

    /**
     * Example: type TRAILS with showTrailsFilters true sets searchResultsShown false and
     * showTrailsListing true. Any other combination returns the state unchanged.
     */
    private fun applyTrailsFilter(
        state: DalvoBexState,
        type: ParkItem.Category.CategoryType?,
        showTrailsFilters: Boolean,
    ): DalvoBexState {
        if (type == ParkItem.Category.CategoryType.TRAILS && showTrailsFilters) {
            return state.copy(
                search = state.search.copy(
                    searchResultsShown = false,
                    showTrailsListing = true
                )
            )
        }
        return state
    }

    /**
     * For TRAILS or VISITOR_CENTER, clears the pin, selected place and details place.
     * clearMapSelection is set to the opposite of the pre-search value, e.g. false becomes true,
     * so it always changes.
     */
    private fun applyCategoryFilter(
        state: DalvoBexState,
        updatedState: DalvoBexState,
        type: ParkItem.Category.CategoryType?
    ): DalvoBexState {
        return when (type) {
            ParkItem.Category.CategoryType.TRAILS,
            ParkItem.Category.CategoryType.VISITOR_CENTER -> {
                updatedState.copy(
                    mapState = updatedState.mapState.copy(
                        clearMapSelection = !state.mapState.clearMapSelection,
                        selectedPin = null
                    ),
                    selectedPlace = null,
                    detailsPlace = null
                )
            }
            else -> updatedState
        }
    }

    /**
     * The returned lambda is stored in the built state and only runs later, when the user taps an
     * item.
     */
    private fun wrapClickListener(onClick: (ParkItem) -> Unit): (ParkItem) -> Unit {
        return { onSearchResultClicked(it, onClick) }
    }

    /**
     * The caller's onClick runs only when the click was not handled locally.
     */
    private fun onSearchResultClicked(result: ParkItem, onClick: (ParkItem) -> Unit) {
        val handled = isPlainResultHandled(result)
        if (!handled) {
            onClick(result)
        }
    }

    // Selects an already known place on the map instead of forwarding the click.
    private fun isPlainResultHandled(result: ParkItem): Boolean {
        // With no store state the click is not handled, so the caller's onClick receives it.
        val currentState = store.state ?: return false
        // Items that are not Place2, or that match no known place by id or point, go to the
        // caller.
        val place = findPlaceInfo(result) ?: return false

        // clickedPin is null when no pin sits at the place's point. The place is still
        // selected.
        val clickedPin = currentState.mapState.pins.firstOrNull { pin ->
            pin.point == place.point
        }
        // FocusResult carries both the place and the pin, even when the pin is null.
        store.dispatch(
            FocusResult(place, clickedPin)
        )
        trackingProvider.invoke()?.logSearchResultSelected()
        // Returning true stops the caller's onClick from also receiving this click.
        return true
    }

    /**
     * Returns an empty list when there is no park code. A null title becomes an empty string, and
     * only the first image is used, with its alt text falling back to the category title. count is
     * the number of assets, or 0 when assets is null.
     */
    private fun mapHikingSubCategories(parkContainer: ParkContainer.Available.Full): List<DalvoBexState.Search.HikingCategory> {
        val parkCode = params.parkCode ?: return emptyList()
        return parkContainer.getHikingSubCategories().map { category ->
            DalvoBexState.Search.HikingCategory(
                id = category.id,
                title = category.title ?: "",
                image = category.images?.firstOrNull()?.let { image ->
                    TrailsScreenModel.Image(parkCode, image.url, image.altText ?: category.title)
                },
                count = category.assets.orEmpty().size,
                onClick = { onHikingCategoryClick(category) }
            )
        }
    }

    /**
     * Nothing is held here that needs releasing, so clear does nothing.
     */
    override fun clear() {}

}
