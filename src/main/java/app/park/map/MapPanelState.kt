/*
 * Lists which panel the map screen shows, as a closed set of cases that a when expression can
 * cover without an else branch. The object cases carry no data. The data cases carry the place,
 * the trails listing with its optional set of visible ids and a collapsed flag, the road condition
 * with a visibility flag, the filter sheet, or an optional GTFS model.
 */
package app.park.map

import app.trails.TrailsScreenModel
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import app.dalvobex.DalvoBexState

sealed interface MapPanelState {
    data object SearchResults : MapPanelState
    data object SearchResultsCollapsed : MapPanelState

    data object Nearby : MapPanelState
    data object NearbyExpanded : MapPanelState
    data object None : MapPanelState

    data class PlaceDetails(
        val place: DalvoBexState.PlaceInfo,
    ) : MapPanelState

    data class TrailsListing(
        val state: TrailsScreenModel,
        val visibleTrailIds: Set<String>?,
        val collapsed: Boolean,
    ) : MapPanelState

    data class Roads(
        val condition: RoadClosure.Road.Condition,
        val visible: Boolean,
    ) : MapPanelState

    data class TrailsFilters(
        val sheet: DalvoBexState.TrailsFilters.Sheet,
    ) : MapPanelState

    data class Gtfs(
        val model: GtfsSheetModel?,
    ) : MapPanelState
}
