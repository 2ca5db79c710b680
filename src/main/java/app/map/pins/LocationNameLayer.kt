/*
 * Adds a map symbol layer that labels each point feature of the given source with its place name,
 * taking the label text, placement order and colour from the feature's properties. Halo and text
 * colours come from the current theme's MapColors. The properties object is created once by
 * remember, and the apply block re-sets every value on each recomposition, so a theme or context
 * change reaches the layer.
 */
package app.map.pins

import E9.TextFieldValue
import F9.SymbolAnchor
import F9.SymbolLayer
import F9.SymbolLayerProperties
import F9.SymbolPlacement
import F9.TextJustify
import M9.MapSourceState
import Y9.fromList
import Y9.toExpression
import Z9.ExpressionBuilder
import app.map5.LocalTheme
import app.map5.MapPin
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import x9.BooleanValue
import x9.ColorValue
import x9.ListValue
import x9.NumberValue
import x9.SymbolFactory

/**
 * The default id is generated only once and then kept by remember, so SymbolLayer gets the same id
 * on every recomposition.
 */
@Composable
internal fun LocationNameLayer(
    sourceState: MapSourceState,
    symbol: String = remember { SymbolFactory.generateId("symbol") }
) {
    val context: Context = LocalContext.current
    val colors: MapColors =
        LocalTheme.current.colors

    SymbolLayer(
        sourceState = sourceState,
        id = symbol,
        properties = remember { SymbolLayerProperties() }.apply {
            // Each label's placement order comes from its feature's own PROPERTY_PRIORITY value
            // rather than from one constant.
            symbolSortKey(NumberValue(ExpressionBuilder.get("PROPERTY_PRIORITY")))
            symbolPlacement(SymbolPlacement.POINT)
            textSize(NumberValue(12.0))
            textRadialOffset(NumberValue(12.0))
            textAnchor(SymbolAnchor.CENTER)
            val textOffsetValues = listOf(1.5, 0.0)
            textOffsetValues.fromList()
            textOffset(ListValue(textOffsetValues))
            textJustify(TextJustify.LEFT)
            textField(TextFieldValue(ExpressionBuilder.get("PROPERTY_PLACE_NAME")))
            minZoom(NumberValue(0.0))
            textOptional(BooleanValue(true))
            textIgnorePlacement(BooleanValue(false))
            textAllowOverlap(BooleanValue(false))
            // Theme colours are stored as ARGB Ints, so each one is wrapped back into a Compose
            // Color before it reaches the layer.
            textHaloColor(ColorValue(Color(colors.haloColor)))
            textHaloWidth(NumberValue(1.0))

            // Colour by place type, falling back to the generic place colour
            val placeTypeColorStep = ExpressionBuilder.match(
                ExpressionBuilder.get("PLACE_TYPE"),
                MapPin.PinType.PARK.toString().toExpression(), ExpressionBuilder.color(colors.parkColor),
                MapPin.PinType.VISITOR_CENTER.toString().toExpression(), ExpressionBuilder.color(colors.visitorCenterColor),
                MapPin.PinType.WHAT_TO_SEE.toString().toExpression(), ExpressionBuilder.color(colors.whatToSeeColor),
                MapPin.PinType.CAMPGROUND.toString().toExpression(), ExpressionBuilder.color(colors.campgroundColor),
                MapPin.PinType.WHERE_TO_STAY.toString().toExpression(), ExpressionBuilder.color(colors.campgroundColor),
                MapPin.PinType.TRAILHEAD.toString().toExpression(), ExpressionBuilder.color(colors.trailheadColor),
                ExpressionBuilder.color(colors.placeColor)
            )
            // For example, a WHERE_TO_STAY feature gets campgroundColor, and any PLACE_TYPE that
            // is not listed falls through to placeColor.
            textColor(ColorValue(placeTypeColorStep))
            textFont(FontProvider.getFont(context))
        }
    )
}
