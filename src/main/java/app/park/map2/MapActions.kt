package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

/**
 * The park map actions that the reducer and the action policy name and that had no file of their
 * own.
 */
data object ClearFilters : MapAction

data object Reset : MapAction

data class SetResults(val trails: MapState) : MapAction

data class OpenTrailsMap(val mapState: MapState) : MapAction

data class ApplyMapState(val mapState: MapState) : MapAction

data class ReplaceState(val state: DalvoBexState) : MapAction

data class SetMapState(val mapState: MapState) : MapAction

data class SetRoadCondition(val condition: RoadClosure.Road.Condition) : MapAction

data class SetSearchOpen(val sheetHeaderState: DalvoBexState.RelatedSystemPopup?) : MapAction

data class OpenSearch(val mapState: MapState) : MapAction

/**
 * Replaces the state with what block makes of it.
 */
class Transform<S>(val block: (S) -> S) : MapAction
