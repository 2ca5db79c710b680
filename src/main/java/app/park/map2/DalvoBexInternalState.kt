package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure

/**
 * The category maps are keyed by category name, and any category may be absent from any map.
 */
data class DalvoBexInternalState(
    val places: Map<String, List<DalvoBexState.Place>>,
    val placesToPoint: Map<DalvoBexState.PlaceInfo, Point>,
    val geyser: GeyserPredictionResponse?,
    val amenities: Map<String, List<AmenitiesDataResponse>>,
    val conditions: Map<Point, RoadClosure.Road.Condition>,
    val mapState: MapState,
    val events: List<EventsDataResponse>,
    val savedEventIds: Set<String>,
)
