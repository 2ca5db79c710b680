/*
 * Observes the view model's LiveData state and stacks three layers in a Box: the full-screen map,
 * a top row with back and layer buttons, and a bottom sheet capped at 320dp. Every user action
 * goes back through the state's callbacks. Map taps go to onPinClick. Taps on a road line or a
 * condition row go to onPinDetailsTap, and the resulting selected condition is shown above the
 * sheet's road list.
 */
package app.layer.presenter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.addon.MapAddon
import app.map5.Map
import app.map5.MapParams
import app.resources2.Result
import gov.fendabex.mobileapp.R

/**
 * The park roads screen (written from ParkRoadsActivity, its only caller): the roads map with the
 * view model's pins and the park's roads ([MapAddon.Roads]: a tap on a road's line selects its
 * condition as a tap on the condition's row does), a back and a map-layer button, and a sheet that
 * lists the park's roads with their state and conditions; the selected condition shows its message
 * on top.
 */
@Composable
fun ParkRoadsMap(viewModel: ParkRoadsViewModel) {
    // Nothing is drawn until the LiveData holds a value, because observeAsState starts at null.
    val state = viewModel.state.observeAsState().value ?: return
    // System back and the back button call the same callback.
    BackHandler(onBack = state.onBackClick)
    // The addon list is rebuilt only when the roads result or the tap callback changes. It is null
    // unless the roads loaded, so no road lines are drawn while loading or after an error.
    val roadsAddons = remember(state.roads, state.onPinDetailsTap) {
        (state.roads as? Result.Success)?.let { listOf(MapAddon.Roads(it.data, state.onPinDetailsTap)) }
    }
    Box(Modifier.fillMaxSize()) {
        Map(
            modifier = Modifier.fillMaxSize(),
            mapState = state.mapState,
            mapParams = MapParams.Builder.build { defaultBounds = state.places },
            layerType = state.layerType,
            trails = roadsAddons,
            onPointClick = { state.onPinClick(it) },
        )
        // Box children draw in order, so the button row and the sheet declared after the map lie
        // on top of it.
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = state.onBackClick) { Text(stringResource(R.string.park_roads_back)) }
            // This weighted empty Box pushes the layers button to the end of the row.
            Box(Modifier.weight(1f))
            TextButton(onClick = state.onLayerClick) { Text(stringResource(R.string.park_roads_layers)) }
        }
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .heightIn(max = 320.dp)
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        ) {
            state.selectedRoadCondition?.let { condition ->
                Text(condition.type.title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
                Text(condition.message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurface)
            }
            // Loading and Error each show a single line of text; for an error that line is the
            // Result's message.
            when (val roads = state.roads) {
                is Result.Loading -> Text(stringResource(R.string.park_roads_loading), color = MaterialTheme.colorScheme.onSurface)
                is Result.Error -> Text(roads.message, color = MaterialTheme.colorScheme.onSurface)
                is Result.Success -> LazyColumn {
                    // Rows are keyed by road id, so a row keeps its identity when the list
                    // changes. Two roads sharing an id would make LazyColumn throw.
                    items(roads.data.roadClosure.roads, key = { it.id }) { road ->
                        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                            // The road whose id equals selectedRoadId is drawn in the primary
                            // colour, and every other road in onSurface.
                            Text(
                                "${road.name}: ${road.state.name}",
                                style = MaterialTheme.typography.titleSmall,
                                color = if (road.id == roads.data.selectedRoadId) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                            )
                            // A road with null conditions lists none. Each condition row calls the
                            // same onPinDetailsTap that a tap on the road's map line does.
                            road.conditions.orEmpty().forEach { condition ->
                                Text(
                                    "${condition.type.title}: ${condition.message}",
                                    modifier = Modifier.clickable { state.onPinDetailsTap(condition) },
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurface,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
