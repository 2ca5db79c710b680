/*
 * Reduces a DalvoBexState by one MapAction in three ordered steps. First the action's policy (from
 * policyFor) may restore the camera from a source map state and run one clearing helper per listed
 * MapMode. Then a per-action branch builds the next state, mostly by copying fields from the
 * action. Finally trailsFiltersController.reduce post-processes every result. The private helpers
 * keep a place's favorite flag consistent across pins, the trails listing and the details place,
 * toggle nearby categories, and update the transit layer.
 */
package app.park.map2

import app.map5.MapPin
import app.map5.MapState
import app.dalvobex.DalvoBexState
import app.dalvobex.DalvoBexState.Category
import app.dalvobex.DalvoBexState.Nearby
import app.dalvobex.DalvoBexState.PlaceInfo
import app.dalvobex.DalvoBexState.PlaceType
import app.resources2.Result
import app.transit.GtfsState
import app.trails.TrailsScreenModel
import app.trails.TrailsScreenModel.TrailItem

internal class DalvoBexReducer(
    private val trailsFiltersController: TrailFilterPresenter,
) {
    fun reduce(
        state: DalvoBexState,
        action: MapAction,
    ): DalvoBexState {
        // Each step reassigns this one variable, so later steps see the output of earlier ones.
        var nextState = state
        // The action's policy decides which parts of the state are reset before the action applies.
        val policy = action.policyFor()
        // This runs before the clears and the action branch, so both of those see the restored
        // camera; a null source leaves the map state untouched.
        policy.mapResetSource?.let { nextState = nextState.applyCamera(it) }
        // Each mode in the policy's set triggers one clearing helper. For example, SelectPlace's
        // policy holds only GtfsMode, so of these five only the search query is cleared.
        if (policy.shouldReset(MapMode.GtfsMode)) nextState = nextState.clearSearchQuery()
        if (policy.shouldReset(MapMode.Events)) nextState = nextState.clearTrailFilters()
        if (policy.shouldReset(MapMode.Search)) nextState = nextState.clearAmenities()
        if (policy.shouldReset(MapMode.SelectedContent)) nextState = nextState.clearActiveItem()
        if (policy.shouldReset(MapMode.Roads)) nextState = nextState.clearRoadClosures()

        nextState =
            when (action) {
                // ClearFilters gets an empty policy, so its only effect on the state comes through
                // the final trailsFiltersController pass.
                ClearFilters -> nextState
                // Reset also has an empty policy, so here it only drops the related-system popup.
                Reset ->
                    nextState.copy(
                        relatedSystemPopup = null,
                    )
                is SetSegmentedIndex ->
                    nextState.copy(
                        segmented =
                            nextState.segmented?.mapIndexed { i, segmentedControlItem ->
                                segmentedControlItem.copy(selected = i == action.selectedIndex)
                            },
                    )
                is ToggleCategory -> {
                    // The places come from the action's placesByCategory, not from the current
                    // nearby state, so the shown list is rebuilt from the caller's data on every
                    // toggle.
                    nextState.copy(
                        nearby =
                            applyFilterToCategory(
                                nearby = nextState.nearby,
                                category = action.category,
                                placesByCategory = action.placesByCategory,
                            ),
                    )
                }

                is SetResults ->
                    nextState.copy(
                        mapState = action.trails,
                        detailsPlace = if (nextState.detailsPlace != null) nextState.selectedPlace else null,
                    )
                is SetType -> nextState.copy(layerType = action.layerType)
                is SetZenveVio -> nextState.copy(zenveVio = action.zenveVio)
                is Update -> nextState.applyFilterToState(action.state, action.enabled)
                is OpenTrailsMap -> nextState
                is ApplyMapState -> nextState
                is ReplaceState ->
                    action.state.copy(
                        mapState = action.state.mapState.copy(clearMapSelection = nextState.mapState.clearMapSelection),
                        events = nextState.events,
                        gtfs = nextState.gtfs,
                    )

                is SetMapState -> nextState.copy(mapState = action.mapState)
                is SetMode ->
                    nextState.copy(
                        events = action.events,
                        mapState = action.mapState,
                    )

                is FocusResult ->
                    nextState.copy(
                        mapState = nextState.mapState.selectItem(action.selectedPin, action.disabledOther).copy(searchResultMode = true),
                        detailsPlace = action.place,
                        relatedSystemPopup = null,
                        roads = nextState.roads.copy(dialogVisible = false),
                    )

                is FocusMarker ->
                    nextState.copy(
                        events = action.events,
                        mapState = action.mapState,
                    )

                is OpenOnMap ->
                    nextState.copy(
                        events = action.events,
                        mapState = action.mapState,
                    )

                is SelectPlace ->
                    nextState.copy(
                        detailsPlace = action.place,
                        relatedSystemPopup = null,
                        roads = nextState.roads.clearRoadCondition(),
                    )

                is SetRoadCondition ->
                    nextState.copy(
                        detailsPlace = null,
                        relatedSystemPopup = null,
                        roads = nextState.roads.applyRoadCondition(action.condition),
                    )

                is ClearMarker ->
                    nextState.copy(
                        mapState = (action.sourceMapState?.takeIf { nextState.mapState.searchResultMode } ?: nextState.mapState).copy(
                            clearMapSelection = !nextState.mapState.clearMapSelection,
                            searchResultMode = nextState.mapState.searchResultMode && action.sourceMapState != null && nextState.search.searchResultsShown,
                            selectedPin = null,
                        ),
                        detailsPlace = null,
                        relatedSystemPopup = null,
                        search =
                            when {
                                // In the mapState above, the action's source map state replaces
                                // the current one only in search-result mode, and
                                // clearMapSelection is flipped rather than set. For search,
                                // nothing changes while results are still shown or when not in
                                // search-result mode.
                                nextState.mapState.searchResultMode && action.sourceMapState != null && nextState.search.searchResultsShown -> nextState.search
                                // This case is reached with results hidden, so searchResultMode
                                // also turns false above. Example: searchResultMode true, source
                                // given, results hidden → trail details are cleared.
                                nextState.mapState.searchResultMode && action.sourceMapState != null -> nextState.search.clearTrailDetails()
                                else -> nextState.search
                            },
                    )

                is UpdateSelected -> {
                    // The favorite flag has to land on the pins, the selected pin, the trails
                    // listing and the details place (the open one, else the selected place) together,
                    // or they disagree.
                    nextState.copy(
                        mapState = applyFilterToSource(nextState.mapState, action.place, action.isFavorite),
                        trailsListing = applyFilterToTrails(nextState.trailsListing, action.place, action.isFavorite),
                        detailsPlace = (nextState.detailsPlace ?: nextState.selectedPlace).mergeFilterState(action.place, action.isFavorite),
                    )
                }

                is SetSearchOpen -> {
                    // Hides the search screen and results at once and shows the given header instead.
                    nextState.copy(
                        relatedSystemPopup = action.sheetHeaderState,
                        search =
                            nextState.search.copy(
                                searchScreenShown = false,
                                searchResultsShown = false,
                            ),
                    )
                }

                is OpenSearch -> {
                    // The policy for OpenSearch restores the camera from action.mapState and runs
                    // all five clears, so the query, filters, amenities, active item and road
                    // closures are reset before the screen opens.
                    nextState.copy(
                        search = nextState.search.copy(searchScreenShown = true),
                    )
                }

                is Transform<*> -> @Suppress("UNCHECKED_CAST") (action as Transform<DalvoBexState>).block(nextState)
            }

        // Every branch, including Transform output, passes through this call last, and its return
        // value is what callers get.
        return trailsFiltersController.reduce(nextState)
    }

    /**
     * Updates every pin that matches the place, not just the first, plus the selected pin, so the
     * selected pin stays in step with its copy in the list. Non-matching pins are returned
     * unchanged.
     */
    private fun applyFilterToSource(
        source: MapState,
        filter: PlaceInfo,
        enabled: Boolean,
    ): MapState =
        source.copy(
            pins = source.pins.map { marker -> if (marker.matchesFilter(filter)) marker.copy(isFavorite = enabled) else marker },
            selectedPin = source.selectedPin?.let { if (it.matchesFilter(filter)) it.copy(isFavorite = enabled) else it },
        )

    /**
     * Favorites in the listing are matched by id in all four lists. A null listing stays null, and
     * non-trail places leave the listing untouched.
     */
    private fun applyFilterToTrails(
        trails: TrailsScreenModel?,
        filter: PlaceInfo,
        enabled: Boolean,
    ): TrailsScreenModel? {
        if (trails == null) return null
        if (filter.type != PlaceType.Trail) return trails
        return trails.copy(
            recentlyViewedTrails = trails.recentlyViewedTrails.map { it.applyFilterToTrail(filter, enabled) },
            popularHikes = trails.popularHikes.map { it.applyFilterToTrail(filter, enabled) },
            otherHikes = trails.otherHikes.map { it.applyFilterToTrail(filter, enabled) },
            trails = trails.trails.map { it.applyFilterToTrail(filter, enabled) },
        )
    }

    /**
     * Example: filter.id "t1" updates only items whose id is "t1"; every other item is returned as
     * the same instance.
     */
    private fun TrailItem.applyFilterToTrail(
        filter: PlaceInfo,
        enabled: Boolean,
    ): TrailItem {
        if (id != filter.id) return this
        return copy(isFavorite = enabled)
    }

    /**
     * Works as a toggle. Tapping the active category deactivates all categories and shows every
     * place. Tapping any other category makes it the sole active one and shows only its places.
     */
    private fun applyFilterToCategory(
        nearby: Nearby,
        category: Category,
        placesByCategory: Map<String, List<DalvoBexState.Place>>,
    ): Nearby {
        val activeCategory = nearby.categories.firstOrNull { it.isActive }
        // Only the first active category is compared. The "all" list concatenates the map's values
        // in iteration order, so a place listed under two categories appears twice.
        if (activeCategory?.category == category.category) {
            return nearby.copy(
                categories = nearby.categories.map { it.copy(isActive = false) },
                places = Result.Success(placesByCategory.values.flatten()),
            )
        }

        // A category missing from the map yields Success with an empty list rather than an error.
        val places = placesByCategory[category.category].orEmpty()
        return nearby.copy(
            categories = nearby.categories.map { it.copy(isActive = it.category == category.category) },
            places = Result.Success(places),
        )
    }

    /**
     * Applies an Update action: the transit layer's enabled flag and GtfsState are replaced
     * together.
     */
    private fun DalvoBexState.applyFilterToState(
        gtfsState: GtfsState,
        enabled: Boolean,
    ): DalvoBexState {
        val updatedGtfs = gtfs.copy(enabled = enabled, state = gtfsState)
        // Data-class equality lets an unchanged layer return the same state instance instead of a
        // new copy.
        if (updatedGtfs == gtfs) return this
        return copy(gtfs = updatedGtfs)
    }

    /**
     * Pins match by point alone, but event and road pins are excluded. This keeps a place's
     * favorite flag off those pins when they share its point.
     */
    private fun MapPin.matchesFilter(filter: PlaceInfo): Boolean = point == filter.point && pinType != MapPin.PinType.EVENT && pinType != MapPin.PinType.ROADS
}
