/*
 * Drives the park map screen by keeping one state store, seeded with the park's code and name, a
 * two-option marker toggle and closed search, road and transit sections. A chain of controllers is
 * built around that store, each taking the store and some of the earlier controllers, and the
 * public methods hand UI events to the matching one. Loading starts in the init block. Router,
 * tracking and permission provider are attached after construction and read through lambdas at
 * call time. onCleared clears the seven listed handlers, resets both states and drops those
 * attached references.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import alerts.AlertsRepository
import app.amenities3.AmenitiesLoader
import analytics3.PageCallbacks
import app.ar.sites.ParkDataSource2
import app.park.repository.ParkAmenitiesStream
import com.mapbox.geojson.Point
import park.events.EventMapper
import app.geyser2.GeyserRepository
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository
import gov.fendabex.mobileapp.park.data.RecentlyViewedTrailsRepository
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import app.trails.TrailsScreenModel
import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase
import gtfs.overlay.GtfsOverlayPresenter
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import kotlinx.parcelize.Parcelize
import app.map4.MapPinSelector
import app.map4.MapSearchUpdater
import app.map4.DalvoBexItemsLoader
import park.map2.DalvoBexPresenter
import app.park.map2.ActionHandler
import app.park.map2.GtfsActionHandler
import app.park.map2.DalvoBexViewModel as MapListingsPresenter
import app.park.map2.ClearFilters
import app.park.map2.OpenSearch
import app.map5.MapState
import app.park.map2.DalvoBexInternalState
import app.park.map2.DalvoBexReducer
import app.park.map2.EventsController as SavedEventsPresenter
import app.park.map2.SetSegmentedIndex
import app.park.map2.TrailFilterPresenter
import app.park.map2.TrailStateStore
import app.permission.PermissionFlow
import app.pins.PinFactory
import app.resources2.Result
import roads.RoadClosureMapper
import app.park.SavedEventsToggler
import app.park.items.ParkItem
import app.park.items.RecentSearch
import ui.segmented.SegmentedControlItem
import park.analytics.RoadConditionTracker
import app.trails.mapper.TrailsScreenMapper

/**
 * View model for the park map screen.
 */
class DalvoBexViewModel internal constructor(
    layerInteractor: LayerInteractor,
    locationCategoriesRepository: ParkAmenitiesStream,
    getEntriesByItemIdUseCase: GetEntriesByItemIdUseCase,
    getEntriesByParkCodeUseCase: GetEntriesByParkCodeUseCase,
    addItemToFavoritesUseCase: AddItemToFavoritesUseCase,
    parkContainerStore: ParkContainerStore,
    parkSavedEventsRepository: ParkSavedEventsRepository,
    recentlyViewedTrailsRepository: RecentlyViewedTrailsRepository,
    parkInteractor: AlertsRepository,
    dalvoBexPlacesMapper: DalvoBexItemsLoader,
    mapPinMapper: PinFactory,
    mapPinsActivator: MapPinSelector,
    getArDataUseCase: ParkDataSource2,
    zenveVioRepository: ZenveVioRepository,
    dalvoBexStateMapper: MapSearchUpdater,
    amenitiesDataSource: AmenitiesLoader,
    geyserDataProvider: GeyserRepository,
    roadPinMapper: RoadClosureMapper,
    trailsScreenMapper: TrailsScreenMapper,
    eventsMapper: EventMapper,
    toggleSavedEventUseCase: SavedEventsToggler,
    parkRoadsConditionTracking: RoadConditionTracker,
    gtfsFeatureController: GtfsOverlayPresenter,
    private val params: Params
) : ViewModel() {

    /**
     * Two-option toggle; the first starts selected, and each callback goes through selectSegment
     * with index 0 or 1, so the list order must match those indices.
     */
    private val markerModes = listOf(
        SegmentedControlItem(
            text = "Show markers",
            selected = true,
            onSelected = ::onShowMarkersClick
        ),
        SegmentedControlItem(
            text = "Hide markers",
            selected = false,
            onSelected = ::onHideMarkersClick
        )
    )
    /**
     * These three start null and are filled by the setters below; controllers get `{ router
     * }`-style lambdas, so they read the value present when they act rather than the null present
     * at construction.
     */
    private var router: DalvoBexPresenter? = null
    private var dalvoBexTracking: PageCallbacks? = null
    private var permissionProvider: PermissionFlow? = null

    /**
     * Starting state shows loading, puts nearby results in Result.Loading with the caller's nearby
     * hint, and has search closed with no query; the search and roads back callbacks both point at
     * onBackClick.
     */
    private val state = DalvoBexState(
        parkName = params.parkName,
        parkCode = params.parkCode,
        isLoading = true,
        segmented = markerModes,
        nearby = DalvoBexState.Nearby(
            emptyList(),
            Result.Loading(),
            false,
            params.fromNearbyHint
        ),
        search = DalvoBexState.Search(
            onSearchClick = ::onSearchClick,
            onBackClick = ::onBackClick,
            searchScreenShown = false,
            searchResultsShown = false,
            searchQuery = null,
            results = emptyList()
        ),
        roads = DalvoBexState.Road(onBackClick = ::onBackClick, roadCondition = null, dialogVisible = false),
        gtfs = DalvoBexState.Gtfs(onBackClick = ::onGtfsBackClick)
    )
    /**
     * The trail-filter callbacks passed here route chip presses, sheet close, apply and option
     * toggles back into this view model, which forwards most of them to filterController.
     */
    private val pinsController = TrailFilterPresenter(
        mapPinsActivator = mapPinsActivator,
        onFilterChipPressed = ::onTrailFilterChipPressed,
        onSheetClose = ::onTrailFilterSheetClose,
        onSheetApply = ::onTrailFilterSheetApply,
        onSheetOptionToggle = ::onTrailFilterSheetToggle
    )
    private val pinsInteractor = DalvoBexReducer(pinsController)
    /**
     * The internal state built here has the same shape as the one resetStore installs, so a reset
     * returns the store to this starting point; the reducer wraps pinsController.
     */
    private val store = TrailStateStore(
        initialState = state,
        initialInternalState = DalvoBexInternalState(
            emptyMap(),
            emptyMap(),
            null,
            emptyMap(),
            emptyMap(),
            MapState(),
            emptyList(),
            emptySet()
        ),
        reducer = pinsInteractor
    )
    /**
     * Exposed for the screen to observe; every controller writes into this same store.
     */
    val liveState = store.liveState
    /**
     * Shares the store and params with the other controllers; it is also the first entry in the
     * list cleared in onCleared.
     */
    private val mapDelegate = ZenveVioViewModel(
        layerInteractor = layerInteractor,
        zenveVioRepository = zenveVioRepository,
        store = store,
        params = params
    )
    private val layerState = mapDelegate.layerState
    private val zenveVioState = mapDelegate.zenveVioState
    /**
     * Property initializers run top to bottom, so each controller from here on may only receive
     * controllers declared above it; moving one later would hand its dependents a null reference.
     */
    private val gtfsController = GtfsActionHandler(gtfsFeatureController, store)
    /**
     * Permission and router access come through lambdas, so toggling a saved event before
     * setRouter or setPermissionProvider sees null.
     */
    private val savedEventsController = SavedEventsPresenter(
        store = store,
        parkSavedEventsRepository = parkSavedEventsRepository,
        toggleSavedEventUseCase = toggleSavedEventUseCase,
        eventsMapper = eventsMapper,
        routerProvider = { router },
        permissionProvider = { permissionProvider }
    )
    private val entriesController = MapFavoritesPresenter(
        store = store,
        params = params,
        getEntriesByItemIdUseCase = getEntriesByItemIdUseCase,
        addItemToFavoritesUseCase = addItemToFavoritesUseCase,
        routerProvider = { router }
    )
    /**
     * Receives the favorites, events, transit and trail-filter controllers, so it must stay below
     * all four.
     */
    private val navigator = MapPresenter(
        store = store,
        params = params,
        parkRoadsConditionTracking = parkRoadsConditionTracking,
        favoritesController = entriesController,
        eventsController = savedEventsController,
        gtfsController = gtfsController,
        trailsFiltersController = pinsController,
        routerProvider = { router }
    )
    /**
     * navigator::selectMapPlace is a bound reference and captures navigator as it is now, which is
     * why navigator is declared first; trail favorite clicks go straight to
     * entriesController.toggleFavorite.
     */
    private val listingsController = MapListingsPresenter(
        store = store,
        locationCategoriesRepository = locationCategoriesRepository,
        getEntriesByParkCodeUseCase = getEntriesByParkCodeUseCase,
        parkContainerStore = parkContainerStore,
        parkInteractor = parkInteractor,
        dalvoBexPlacesMapper = dalvoBexPlacesMapper,
        mapPinMapper = mapPinMapper,
        getArDataUseCase = getArDataUseCase,
        amenitiesDataSource = amenitiesDataSource,
        geyserDataProvider = geyserDataProvider,
        roadPinMapper = roadPinMapper,
        eventsController = savedEventsController,
        recentlyViewedTrailsRepository = recentlyViewedTrailsRepository,
        trailsScreenMapper = trailsScreenMapper,
        navigateToPlace = navigator::selectMapPlace,
        onTourClick = ::onTourClick,
        onTrailClick = ::onTrailListingClick,
        onTrailFavoriteClick = entriesController::toggleFavorite,
        onHikingCategoryClick = ::onHikingCategoryClick,
        onExploreAllHikesClick = ::onExploreAllHikesClick,
        onPdfMapsClick = ::onTrailsPdfMapsClick,
        onExternalUrlClick = ::onExternalUrlClick
    )
    /**
     * Built last because it takes listingsController as its data source along with the events,
     * favorites, transit and filter controllers.
     */
    private val filterController = DalvoBexSearchController(
        store = store,
        params = params,
        dalvoBexStateMapper = dalvoBexStateMapper,
        dataController = listingsController,
        eventsController = savedEventsController,
        favoritesController = entriesController,
        gtfsController = gtfsController,
        trailsFiltersController = pinsController,
        onHikingCategoryClick = ::onHikingCategoryClick,
        trackingProvider = { dalvoBexTracking }
    )
    /**
     * Each entry gets clear() in onCleared; pinsController is not in this list.
     */
    private val controllers = listOf<ActionHandler>(
        mapDelegate,
        gtfsController,
        savedEventsController,
        entriesController,
        navigator,
        listingsController,
        filterController
    )
    /**
     * Must be declared above the init block; an initializer placed after it would run later and
     * set the flag back to false.
     */
    private var initialized = false

    init {
        // Loading begins at construction, before any router or tracking is attached.
        loadInitialData()
    }

    fun setPermissionProvider(permissionProvider: PermissionFlow) {
        this.permissionProvider = permissionProvider
    }

    fun setRouter(router: DalvoBexPresenter) {
        this.router = router
    }

    fun setDalvoBexTracking(dalvoBexTracking: PageCallbacks) {
        this.dalvoBexTracking = dalvoBexTracking
    }

    /**
     * Only records the key on pinsController; nothing is dispatched to the store here.
     */
    fun onFilterKeyPressed(key: TrailsScreenModel.FilterKey?) {
        pinsController.setPendingKey(key)
    }

    /**
     * The asset id goes to the delegate, which fetches into the shared store.
     */
    fun showBrochure(assetId: String) {
        mapDelegate.fetchZenveVio(assetId)
    }

    /**
     * Controllers are cleared before the store is reset, so no handler is still writing while the
     * states are replaced; the three external references are dropped last.
     */
    override fun onCleared() {
        super.onCleared()
        controllers.forEach { it.clear() }
        resetStore()
        router = null
        dalvoBexTracking = null
        permissionProvider = null
    }

    /**
     * Replaces the internal state with a fresh copy equal to the starting one, then trims the
     * visible state; segmented becomes null, which makes selectSegment return early afterwards.
     */
    private fun resetStore() {
        store.internalState = DalvoBexInternalState(
            emptyMap(),
            emptyMap(),
            null,
            emptyMap(),
            emptyMap(),
            MapState(),
            emptyList(),
            emptySet()
        )
        store.updateState {
            // Only the park code, the layer type and the map style survive the reset.
            copy(
                parkName = null,
                isLoading = false,
                segmented = null,
                parkCoordinates = null,
                mapState = MapState(),
                trails = emptyList(),
                trailsListing = null,
                events = DalvoBexState.Events(),
                selectedPlace = null,
                detailsPlace = null,
                relatedSystemPopup = null,
                nearby = nearby.copy(emptyList(), Result.Success(emptyList()), false),
                search = search.copy(
                    searchScreenShown = false,
                    searchResultsShown = false,
                    searchQuery = null,
                    results = null,
                    hikingCategories = emptyList(),
                    showTrailsListing = false
                ),
                roads = roads.copy(roadCondition = null, dialogVisible = false, roadState = null),
                gtfs = gtfs.copy(enabled = false, state = null),
                trailsFilters = DalvoBexState.TrailsFilters(),
                snackbar = null
            )
        }
    }

    /**
     * Every load uses params.parkCode; the guard makes repeat calls no-ops, and listings load
     * before the saved-events subscription, transit and layer attach.
     */
    private fun loadInitialData() {
        val code = params.parkCode
        if (initialized) return
        initialized = true

        listingsController.loadPark(code)
        savedEventsController.subscribeSavedEvents()
        gtfsController.loadPark(code)
        mapDelegate.attachPark(code)
    }

    /**
     * Name falls back from store state to params to the code uppercased with Locale.ROOT, so
     * casing ignores the device locale; a null state name, a null params name and code "abcd" give
     * "ABCD".
     */
    private fun onExploreAllHikesClick() {
        val parkCode = params.parkCode
        val parkName = store.state?.parkName
            ?: params.parkName
            ?: parkCode.uppercase(Locale.ROOT)
        router?.openPlace(parkCode, parkName)
    }

    /**
     * Passes the URL to the router's share action; nothing happens while no router is set.
     */
    private fun onExternalUrlClick(url: String) {
        router?.shareUrl(url)
    }

    /**
     * Back from the transit view reactivates the transit place instead of returning to the map
     * like onBackClick.
     */
    private fun onGtfsBackClick() {
        gtfsController.activateGtfsPlace()
    }

    private fun onHideMarkersClick() {
        selectSegment(1)
    }

    /**
     * Same name fallback as onExploreAllHikesClick; the category is passed unchanged to the
     * router.
     */
    private fun onHikingCategoryClick(category: LocationCategoryDataResponse) {
        val parkCode = params.parkCode
        val parkName = store.state?.parkName
            ?: params.parkName
            ?: parkCode.uppercase(Locale.ROOT)
        router?.openCategory(parkCode, parkName, category)
    }

    /**
     * Passes the current map state from the internal state so the action carries where the map
     * stands when search opens.
     */
    private fun onSearchClick() {
        store.dispatch(OpenSearch(store.internalState.mapState))
    }

    private fun onShowMarkersClick() {
        selectSegment(0)
    }

    /**
     * Pairs the tour id with this screen's park code; skipped while no router is set.
     */
    private fun onTourClick(tourId: String) {
        val parkCode = params.parkCode
        router?.openTour(tourId, parkCode)
    }

    /**
     * Trail listings open as a map place of type Trail through the same path as navigateToPlace.
     */
    private fun onTrailListingClick(trailId: String) {
        navigateToPlace(trailId, DalvoBexState.PlaceType.Trail)
    }

    /**
     * Nothing opens for an empty item list; unlike the other router calls the park name has no
     * code fallback and may be null.
     */
    private fun onTrailsPdfMapsClick(pdfMapsState: TrailsScreenModel.PdfMapsState) {
        val parkCode = params.parkCode
        if (pdfMapsState.items.isNotEmpty()) {
            router?.showTrailsMaps(
                parkCode,
                store.state?.parkName ?: params.parkName,
                pdfMapsState.items
            )
        }
    }

    // Dispatches a segment change unless that segment is already the selected one.
    private fun selectSegment(index: Int) {
        // After resetStore segmented is null, so this returns without dispatching.
        val segmented = store.state?.segmented ?: return
        // indexOfFirst gives -1 when no item is selected, so any index then dispatches; with item
        // 0 selected, Hide markers passes 1, which differs and dispatches.
        val selectedIndex = segmented.indexOfFirst { it.selected }
        if (selectedIndex == index) return
        store.dispatch(SetSegmentedIndex(index, store.internalState.mapState))
    }

    /**
     * Skips the write when the place already has the requested flag, e.g. saving a place whose
     * isFavorite is already true.
     */
    fun setPlaceSaved(place: DalvoBexState.PlaceInfo, isFavorite: Boolean) {
        if (place.isFavorite == isFavorite) return
        entriesController.updateFavoriteFlag(place, isFavorite)
    }

    /**
     * Reloads the selected place through the favorites controller, then resets transit data.
     */
    fun resetPlaceSelection() {
        entriesController.loadSelectedPlace()
        gtfsController.resetGtfsData()
    }

    fun  clearTrailFilters() {
        filterController.onTrailsFiltersCleared()
    }

     /**
      * Returns the filter controller's Single as is; onClick is handed through for the item it
      * resolves.
      */
     fun searchTrails(searchResult: RecentSearch, onClick: (ParkItem) -> Unit): Single<Boolean> {
        return filterController.onRecentSearchClick(searchResult, onClick)
    }

    /**
     * onTransformed gets the converted item, which may be null, separately from onClick.
     */
    fun  searchSuggestions(
        searchResult: SuggestionEntity,
        onTransformed: (ParkItem?) -> Unit,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> =
        filterController.onSuggestionClick(searchResult, onTransformed, onClick)

    fun searchLocations(
        searchResult: ParkItem,
        onClick: (ParkItem) -> Unit
    ): Single<Boolean> =
        filterController.onSearchItemClick(searchResult, onClick)

    fun refreshGtfsState() {
        gtfsController.refreshGtfs()
    }

    fun onPointSelected(point: Point?) {
        navigator.onMapClick(point)
    }

    fun onMapLoaded() {
        navigator.openRouteOptions()
    }

    fun dismissSheet() {
        navigator.dismissPopup()
    }

    /**
     * Blank names such as "  " are not logged; logging also needs tracking to be set.
     */
    fun trackTileSelection(tileName: String) {
        if (tileName.isNotBlank()) {
            dalvoBexTracking?.logQuickSearch(tileName)
        }
    }

    /**
     * Also the back callback of the search and roads sections in the starting state, so all three
     * end in navigator.onMapReady.
     */
    fun onBackClick() {
        navigator.onMapReady()
    }

    fun onPlaceSelected(place: DalvoBexState.PlaceInfo?) {
        navigator.showPlaceDetails(place)
    }

    fun onSavedEventToggled(itemId: String) {
        savedEventsController.focusEventItem(itemId)
    }

    /**
     * Toggles rather than sets, unlike setPlaceSaved, which checks the current flag first.
     */
    fun onSavePlace(place: DalvoBexState.PlaceInfo?) {
        entriesController.toggleFavorite(place)
    }

    fun navigateToPlace(placeId: String, placeType: DalvoBexState.PlaceType?) {
        navigator.selectMapPlace(placeId, placeType)
    }

    fun showPlacePopup(popup: DalvoBexState.RelatedSystemPopup) {
        navigator.onPopupClick(popup)
    }

    fun onSelectionChanged(popup: DalvoBexState.RelatedSystemPopup) {
        navigator.onSelectionChanged(popup)
    }

    fun onRoadConditionClick(condition: RoadClosure.Road.Condition) {
        navigator.showRoadCondition(condition)
    }

    fun onTrailFilterChipPressed(key: TrailsScreenModel.FilterKey) {
        filterController.onTrailsFilterSelected(key)
    }

    /**
     * The draft is committed before ClearFilters is dispatched, so the reducer built on
     * pinsController handles the action with the committed selection.
     */
    fun onTrailFilterSheetApply() {
        pinsController.commitDraft()
        store.dispatch(ClearFilters)
    }

    fun onTrailFilterSheetClose() {
        filterController.onTrailsFilterRemoved()
    }

    fun onTrailFilterSheetToggle(value: String) {
        filterController.onTrailsQueryChanged(value)
    }

    companion object {

        /**
         * The SavedStateHandle is not used; every instance is built only from the given params and
         * the assisted factory's dependencies.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory =
            ViewModelFactory(owner, assistedFactory, params)

        /**
         * Passes null default arguments to the base class; each create call builds a new view
         * model from the same params.
         */
        private class ViewModelFactory(
            owner: SavedStateRegistryOwner,
            private val assistedFactory: AssistedFactory,
            private val params: Params
        ) : AbstractSavedStateViewModelFactory(owner, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast holds only when the requested class is DalvoBexViewModel, since the
                // factory always builds that type.
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(params) as T
            }
        }
    }

    /**
     * Callers supply only Params; implementations provide every other constructor dependency.
     */
    interface AssistedFactory {

        fun create(params: Params): DalvoBexViewModel
    }

    @Parcelize
    data class Params(
        val parkCode: String,
        val parkName: String?,
        val fromNearbyHint: Boolean,
        val initialBrochureAssetId: String?
    ) : Parcelable
}
