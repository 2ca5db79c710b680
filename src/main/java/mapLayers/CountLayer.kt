/*
 * Draws a text label on each cluster, read from a feature property that the caller names, on top
 * of the same icon ids and 99-point threshold that ClusterLayer uses. Like ClusterLayer, it keeps
 * one remembered SymbolLayerState, rewrites all of its properties on every recomposition, and then
 * passes it to SymbolLayer with the caller's filter.
 */
package mapLayers

import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.ColorValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.FormattedValue
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconAnchorValue
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState
import com.mapbox.maps.extension.compose.style.layers.generated.TextAnchorValue
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.compose.style.sources.SourceState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.map.pins.FontProvider
import compose.bridge.AppColors

@Composable
fun CountLayer(
    sourceState: SourceState,
    layerId: String,
    filterProperty: String,
    filter: Filter,
    locationsDisabled: Boolean
) {
    val context = LocalContext.current
    val clusterMediumIcon = if (locationsDisabled) { "disabled-cluster-icon-id" } else { "default-cluster-icon-id" }
    val clusterLargeIcon = if (locationsDisabled) { "expanded-disabled-cluster-icon-id" } else { "expanded-cluster-icon-id" }
    val layerProperties = remember { SymbolLayerState() }
    // Above 99 points the expanded icon id is chosen: 150 picks clusterLargeIcon, and 40 picks
    // clusterMediumIcon.
    val sourceExpression = Expression.switchCase(
        Expression.gt(
            Expression.get("point_count"),
            Expression.literal(99.toLong())
        ),
        Expression.literal(clusterLargeIcon),
        Expression.literal(clusterMediumIcon))
    layerProperties.iconImage = (
        ImageValue(sourceExpression)
    )
    layerProperties.iconAllowOverlap = BooleanValue(true)
    // Both icon and text allow overlap and ignore placement. Collision detection therefore neither
    // hides this layer's symbols nor lets them block other symbols.
    layerProperties.iconIgnorePlacement = BooleanValue(true)
    layerProperties.textAllowOverlap = BooleanValue(true)
    layerProperties.textIgnorePlacement = BooleanValue(true)
    layerProperties.filter = filter
    // The label is each feature's value of filterProperty, converted to a string so that a numeric
    // count can be shown as text.
    val microCountLayerField = Expression.toString(Expression.get(filterProperty))
    layerProperties.textField = FormattedValue(microCountLayerField)
    layerProperties.textFont = FontProvider.getFont(context)
    layerProperties.textSize = DoubleValue(12.0)
    layerProperties.textColor = ColorValue(AppColors.color26)
    // The text is centred on the point while the icon keeps its default anchor.
    layerProperties.iconAnchor = IconAnchorValue.DEFAULT
    layerProperties.textAnchor = TextAnchorValue.CENTER
    SymbolLayer(sourceState, layerId, layerProperties)
}
