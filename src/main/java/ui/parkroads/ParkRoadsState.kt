/*
 * Holds what the park roads screen needs in one immutable value: map and layer state, road data
 * wrapped in a Result, selections, and UI callbacks.
 */
package ui.parkroads

import app.map5.MapState
import app.map5.RoadState
import com.mapbox.geojson.Point
import app.resources2.Result
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

/**
 * No road condition may be selected yet, and places may be null.
 */
data class ParkRoadsState(
    val parkCode: String,
    val mapState: MapState,
    val layerType: LayerType,

    val onLayerClick: () -> Unit,
    val onPinClick: (Point?) -> Unit,
    val onPinDetailsTap: (RoadClosure.Road.Condition) -> Unit,

    val roads: Result<RoadState>,
    val selectedRoadCondition: RoadClosure.Road.Condition?,
    val places: List<Point>?,
    val onBackClick: () -> Unit,
)
