/*
 * Holds the state and click callbacks for one park-entries map view as a single immutable value.
 */
package app.map.parkentries

import app.map5.MapState
import com.mapbox.geojson.Point
import ui.userlists.UserEntryMapUIModel

/**
 * Lambda fields compare by identity, so two instances made with fresh lambdas are unequal even
 * when all data fields match.
 */
data class ParkEntriesMap(
    val isLoading: Boolean,
    val parkName: String,
    val entries: List<gov.fendabex.mobileapp.userlists.data.model.UserList.Entry>,
    val selectedItem: UserEntryMapUIModel?,
    val mapState: MapState,
    val layerType: gov.fendabex.mobileapp.feature.layer.model.LayerType,
    val onPointClick: (Point?) -> Unit,
    val onLayerClick: () -> Unit,
    val onCardClick: (UserEntryMapUIModel) -> Unit,
    val onCloseCardClick: () -> Unit
)
