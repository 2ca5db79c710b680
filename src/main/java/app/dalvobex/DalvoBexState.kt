package app.dalvobex

import app.design.events.EventModel
import app.ui.chips.FilterChipModel
import app.map5.MapState
import app.map5.RoadState
import app.park.items.ParkItem
import app.resources2.Result
import app.trails.TrailsScreenModel
import app.transit.GtfsState
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse as Trail
import ui.segmented.SegmentedControlItem as SegmentedMap

/**
 * Immutable state for the Park Map screen.
 *
 * This state contains the data used to render the map UI,
 * including segmented map data, trails, UI visibility flags, and selected places.
 */
data class DalvoBexState(
    val parkName: String? = null,
    val parkCode: String,
    val isLoading: Boolean = false,

    // Map data
    val segmented: List<SegmentedMap>? = null,
    val parkCoordinates: List<Point>? = null,
    val mapState: MapState = MapState(),
    val trails: List<Trail> = emptyList(),

    // Trails listing
    val trailsListing: TrailsScreenModel? = null,

    // Map configuration
    val layerType: LayerType = LayerType.DEFAULT,
    val zenveVio: ZenveVio? = null,

    // Events layer
    val events: Events = Events(),

    // Selected place
    val selectedPlace: PlaceInfo? = null,

    // Details screen
    val detailsPlace: PlaceInfo? = null,

    // Related system popup
    val relatedSystemPopup: RelatedSystemPopup? = null,

    // Nearby places
    val nearby: Nearby = Nearby(emptyList(), Result.Loading(), false, false),

    // Search
    val search: Search = Search({}, {}, false, false, null, null),

    // Road conditions
    val roads: Road = Road({}, null, false),

    // GTFS (transit) map state
    val gtfs: Gtfs = Gtfs(),

    // Trails filters
    val trailsFilters: TrailsFilters = TrailsFilters(),

    // Snackbar
    val snackbar: Snackbar? = null,
) {

    /**
     * True when search results are shown and every one of them is a trail item.
     */
    fun isTrailsOnly(): Boolean {
        // An empty result list passes all(), so shown-but-empty results count as trails-only; null
        // results do not.
        if (!search.searchResultsShown) return false
        val results = search.results ?: return false
        return results.all {
            it.searchResult.placeType == ParkItem.Place2.PlaceType.TRAIL
        }
    }

    /**
     * True when search results are shown and every one of them is a visitor center item.
     */
    fun isVisitorCentersOnly(): Boolean {
        // Same rule as isTrailsOnly: empty shown results return true, null results return false.
        if (!search.searchResultsShown) return false
        val results = search.results ?: return false
        return results.all {
            it.searchResult.placeType == ParkItem.Place2.PlaceType.VISITOR_CENTER
        }
    }


    // distance and type are display strings, not numbers or enums, so they cannot be sorted or
    // compared numerically.
    data class Place(
        val placeInfo: PlaceInfo,
        val type: String,
        val distance: String,
        val onClick: () -> Unit,
    )

    // point is required here, unlike Search.Result, where it may be null.
    data class PlaceInfo(
        val id: String,
        val type: PlaceType,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val isFavorite: Boolean,
        val hasAR: Boolean,
        val point: Point,
        val trailSummary: TrailsScreenModel.TrailMetaSummary? = null,
    )

    enum class PlaceType {
        Place,
        Trail,
        VisitorCenter,
        Campground,
        WhereToStay,
        WhatToSee,
        Trailhead,
        TrailheadLow,
        Road
    }

    data class Events(
        val modeEnabled: Boolean = false,
        val visible: Boolean = false,
        val selectedEventId: String? = null,
        val items: List<Item> = emptyList(),
    ) {
        data class Item(
            val id: String,
            val point: Point,
            val model: EventModel,
        )
    }

    // The default state starts places as Result.Loading with nearby disabled, so the UI shows
    // loading before any places arrive.
    data class Nearby(
        val categories: List<Category>,
        val places: Result<List<Place>>,
        val nearbyEnabled: Boolean,
        val fromNearbyHint: Boolean,
    )

    /**
     * Related system popup state: title, image and amenities,
     * with an optional related place.
     */
    data class RelatedSystemPopup(
        val title: String?,
        val imageUrl: String?,
        val amenities: List<String>,
        val relatedPlaceId: String?,
        val relatedPlaceType: PlaceType?,
    ) {
        /**
         * A blank id counts as missing, and both id and type must be present for the popup to link
         * to a place.
         */
        fun hasRelatedPlace(): Boolean =
            !relatedPlaceId.isNullOrBlank() && relatedPlaceType != null
    }

    data class Search(
        val onSearchClick: () -> Unit,
        val onBackClick: () -> Unit,
        val searchScreenShown: Boolean,
        val searchResultsShown: Boolean,
        val searchQuery: String?,
        val results: List<Result>?,
        val hikingCategories: List<HikingCategory> = emptyList(),
        val showTrailsListing: Boolean = false,
    ) {
        /**
         * Either the search screen or the results list showing makes search visible. The default
         * Search has both false.
         */
        val isSearchVisible get() = searchScreenShown || searchResultsShown

        /**
         * point may be null, so a result without coordinates cannot be placed on the map.
         */
        data class Result(
            val searchResult: ParkItem.Place2,
            val point: Point?,
            val onClick: () -> Unit,
            val trailSummary: TrailsScreenModel.TrailMetaSummary? = null,
        )

        /**
         * Hiking category data for the search screen card grid.
         */
        data class HikingCategory(
            val id: String,
            val title: String,
            val image: TrailsScreenModel.Image?,
            val count: Int,
            val onClick: () -> Unit,
        )
    }

    data class Category(
        val category: String,
        val isActive: Boolean,
        val onClick: () -> Unit,
    )

    data class Road(
        val onBackClick: () -> Unit,
        val roadCondition: RoadClosure.Road.Condition?,
        val dialogVisible: Boolean,
        val roadState: RoadState? = null,
    ) {
        /**
         * A condition alone does not count as active. The dialog must also be visible.
         */
        val hasActiveCondition: Boolean get() = roadCondition != null && dialogVisible
    }

    data class Snackbar(
        val action: () -> Unit,
        val dismiss: () -> Unit
    )

    /**
     * Trail alerts overlay state.
     *
     * @property count Number of alerts
     * @property isModalExpanded True when the full list modal is visible
     * @property onClick Callback when the overlay is tapped
     */
    data class TrailAlertsOverlayState(
        val count: Int,
        val isModalExpanded: Boolean,
        val onClick: () -> Unit,
    ) {
        /** Whether to show the overlay (has alerts and modal not expanded) */
        val hasAlerts: Boolean
            get() = count > 0 && !isModalExpanded
    }

    /**
     * GTFS transit map state.
     */
    data class Gtfs(
        val enabled: Boolean = false,
        val state: GtfsState? = null,
        val onBackClick: () -> Unit = {},
    )

    /**
     * Trails filter state.
     *
     * - [chips]: inline filter chips
     * - [activeSheet]: non-null when the filters sheet is open
     * - [visibleTrailIds]: IDs of trails to show, or null for "show all"
     */
    data class TrailsFilters(
        val chips: List<FilterChipModel> = emptyList(),
        val activeSheet: Sheet? = null,
        val visibleTrailIds: Set<String>? = null,
    ) {
        /**
         * State for the filters sheet.
         */
        data class Sheet(
            val key: TrailsScreenModel.FilterKey,
            val options: List<Option>,
            val resultCount: Int,
            val onCloseClick: () -> Unit,
            val onOptionToggle: (Option) -> Unit,
            val onApplyClick: () -> Unit,
        ) {
            /**
             * matchCount is the number of trails this option would match, shown next to the
             * option.
             */
            data class Option(
                val value: String,
                val matchCount: Int,
                val selected: Boolean,
            )
        }
    }

    // Browsing needs the events layer visible and no selection, details, popup, search, open road
    // dialog or transit mode. Clearing any one of these alone is not enough.
    val isBrowsing: Boolean
        get() = events.visible &&
                selectedPlace == null &&
                detailsPlace == null &&
                relatedSystemPopup == null &&
                !search.isSearchVisible &&
                !roads.hasActiveCondition &&
                !gtfs.enabled

    // Needs both segmented and zenveVio loaded, so this stays false until both are non-null.
    // Any road condition blocks it even with the dialog closed, unlike isBrowsing, which only
    // checks hasActiveCondition.
    val isPlainMap: Boolean
        get() = !gtfs.enabled &&
                selectedPlace == null &&
                detailsPlace == null &&
                relatedSystemPopup == null &&
                segmented != null &&
                zenveVio != null &&
                roads.roadCondition == null &&
                !events.modeEnabled

    // A selected place only counts as an overlay while the map is in search-result mode. Otherwise
    // only a visible search does.
    val showsOverlay: Boolean
        get() = search.isSearchVisible ||
                (selectedPlace != null && mapState.searchResultMode)
}
