/*
 * Draws cluster markers as a symbol layer whose icon depends on each cluster's point_count and on
 * whether locations are disabled. One SymbolLayerState is remembered across recompositions, and
 * every property is reassigned on each pass before it is handed to SymbolLayer.
 */
package mapLayers

import com.mapbox.maps.extension.compose.style.sources.SourceState
import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState
import com.mapbox.maps.extension.style.expressions.generated.Expression
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ClusterLayer(
    sourceState: SourceState,
    layerId: String,
    filter: Filter,
    locationsDisabled: Boolean
) {
    // The disabled flag only swaps the icon ids; the size threshold below is the same for both
    // sets.
    val clusterMediumIcon = if (locationsDisabled) { "disabled-cluster-icon-id" } else { "default-cluster-icon-id" }
    val clusterLargeIcon = if (locationsDisabled) { "expanded-disabled-cluster-icon-id" } else { "expanded-cluster-icon-id" }

    val layerProperties = remember { SymbolLayerState() }
    // Clusters with more than 99 points get the large icon: a point_count of 100 picks
    // clusterLargeIcon, while 99 picks clusterMediumIcon.
    val sourceExpression = Expression.switchCase(
        Expression.gt(
            Expression.toNumber(Expression.get("point_count")),
            Expression.literal(99.toLong())
        ),
        Expression.literal(clusterLargeIcon),
        Expression.literal(clusterMediumIcon))
    layerProperties.iconImage = (
        ImageValue(sourceExpression)
    )
    layerProperties.iconAllowOverlap = BooleanValue(true)
    // Icons may overlap other symbols, yet other symbols still cannot be placed over them.
    layerProperties.iconIgnorePlacement = BooleanValue(false)
    layerProperties.textAllowOverlap = BooleanValue(false)
    layerProperties.textIgnorePlacement = BooleanValue(false)
    layerProperties.filter = filter
    SymbolLayer(sourceState, layerId, layerProperties)
}
