package app.park.map2

import app.map5.MapState
import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse

/**
 * The four category maps share one key type, but any category may be absent from any map.
 */
data class DalvoBexInternalState(
    val places: Map<DalvoBexState.Category, List<DalvoBexState.PlaceInfo>>,
    val placesToPoint: Map<DalvoBexState.Category, List<Point>>,
    val geyser: GeyserPredictionResponse?,
    val amenities: Map<DalvoBexState.Category, List<DalvoBexState.FacilityInfo>>,
    val conditions: Map<DalvoBexState.Category, List<DalvoBexState.Condition>>,
    val mapState: MapState,
    val events: List<Event>,
    val savedEventIds: Set<String>,
)
