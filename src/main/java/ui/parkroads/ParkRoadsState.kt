package ui.parkroads

import app.map5.MapState
import app.resources2.Result
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

/**
 * Holds data and callbacks for the park roads screen. Roads arrive grouped by condition and
 * wrapped in Result, so loading or failure travels with them.
 */
data class ParkRoadsState(
    val parkCode: String,
    val mapState: MapState,
    val layerType: LayerType,

    val onLayerClick: () -> Unit,
    val onPinClick: (Place.Pin) -> Unit,
    val onRoadClick: (RoadClosure.Road?) -> Unit,

    val roads: Result<Map<RoadClosure.Road.Condition, List<RoadClosure.Road>>>,
    val selectedRoadCondition: RoadClosure.Road.Condition?,
    val parkCoordinates: List<ParkCoordinates>?,
    val onBackClick: () -> Unit,
)
