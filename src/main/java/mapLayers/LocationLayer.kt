/*
 * Renders location pins as symbol layers and, for disabled locations, also adds a name layer and
 * an invisible collision layer. LocationLayer builds data-driven expressions that choose each
 * pin's icon, anchor, offset, sort key and z-order from feature properties such as PLACE_TYPE and
 * PROPERTY_PRIORITY. buildPlaceTypeFilter supplies the icon branch for each place type. Constant
 * expressions are remembered once, while the remembered SymbolLayerState has its properties
 * reassigned on every recomposition.
 */
package mapLayers

import com.mapbox.maps.extension.compose.style.BooleanValue
import com.mapbox.maps.extension.compose.style.DoubleListValue
import com.mapbox.maps.extension.compose.style.DoubleValue
import com.mapbox.maps.extension.compose.style.layers.Filter
import com.mapbox.maps.extension.compose.style.layers.ImageValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconAnchorValue
import com.mapbox.maps.extension.compose.style.layers.generated.IconRotationAlignmentValue
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolLayerState
import com.mapbox.maps.extension.compose.style.layers.generated.SymbolZOrderValue
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.compose.style.sources.SourceState as h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mapCommon.CollisionLayerDefaults
import app.map.pins.LocationNameLayer
import app.map.pins.PinIcons
import app.map5.MapPin

/**
 * Places an invisible copy of each pin (opacity 0) that still takes part in collision detection,
 * so it reserves space and keeps other symbols from being placed over it without drawing anything.
 * Features are ordered by PROPERTY_PRIORITY, and the layer id is fixed rather than passed in.
 */
@Composable
fun IconCollisionLayer(
    sourceState: h_2
) {
    val layerProperties = remember { SymbolLayerState() }
    layerProperties.symbolSortKey = DoubleValue(Expression.get("PROPERTY_PRIORITY"))
    layerProperties.symbolZOrder = SymbolZOrderValue.AUTO
    layerProperties.iconImage = ImageValue("icon-park-medium")
    layerProperties.iconSize = DoubleValue(1.0)
    layerProperties.iconOpacity = DoubleValue(0.0)
    layerProperties.iconAnchor = IconAnchorValue.DEFAULT
    layerProperties.iconAllowOverlap = BooleanValue(false)
    layerProperties.iconIgnorePlacement = BooleanValue(false)
    layerProperties.iconPadding = DoubleValue(0.0)
    layerProperties.iconOffset = DoubleListValue(CollisionLayerDefaults.iconOffset())
    SymbolLayer(sourceState, "collision_layer_id", layerProperties)
}

@Composable
fun LocationLayer(
    sourceState: h_2,
    layerId: String,
    filterProperty: String,
    disabled: Boolean,
    searchResult: Boolean,
    arFilter: Boolean
) {
    // When the location is disabled, the name layer and the collision layer are composed before
    // this layer's own SymbolLayer.
    if (disabled) {
      LocationNameLayer(sourceState = sourceState)
      IconCollisionLayer(sourceState)
    }

    // These two anchor values are computed once and serve as the outputs of the PLACE_TYPE match
    // on iconAnchor below.
    val selectedAnchor = remember { IconAnchorValue.TOP.value.toString() }
    val defaultAnchor = remember { IconAnchorValue.DEFAULT.value.toString() }
    // Parks that are not search results get a fixed icon; other pins are matched by place type
    val iconImageExpression = remember {
        // buildPlaceTypeFilter returns the whole match argument list, with the input first and the
        // fallback last, so it is spread straight into Expression.match.
        val placeTypeFilter = buildPlaceTypeFilter()
        val placeTypeMatch = Expression.match(*placeTypeFilter)
        // A park with no PROPERTY_IS_SEARCH_RESULT_LOCATION fails the eq against false and falls
        // through to the place-type match, just as a park search result does.
        Expression.switchCase(
            Expression.all(
                Expression.eq(Expression.get("PLACE_TYPE"), Expression.literal(MapPin.PlaceType.PARK.toString())),
                Expression.eq(Expression.get("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Expression.literal(false))
            ),
            Expression.literal(PinIcons.parkIconId()),
            placeTypeMatch
        )
    }
    val layerProperties = remember { SymbolLayerState() }
    layerProperties.iconImage = ImageValue(iconImageExpression)
    // A feature without a numeric PROPERTY_PRIORITY gets a sort key of -1.0. When overlap is off,
    // lower keys win placement, so such a pin is placed ahead of pins with priority 0 or more.
    layerProperties.symbolSortKey = (
        DoubleValue(Expression.number(Expression.get("PROPERTY_PRIORITY"), Expression.literal(-1.0)))
    )
    // Search results use SymbolZOrderValue.SOURCE; other pins, like IconCollisionLayer, use SymbolZOrderValue.AUTO.
    val modeValue =
        if (searchResult) SymbolZOrderValue.SOURCE.value
        else SymbolZOrderValue.AUTO.value
    layerProperties.symbolZOrder = (
        SymbolZOrderValue(
            modeValue
        )
    )
    // The listed non-selected types keep the default anchor and the SINGLE_ types use the top
    // anchor. Any type not listed, such as TOUR_SELECTED, falls through to the top anchor as well.
    layerProperties.iconAnchor = (
        IconAnchorValue(
            Expression.match(
                Expression.get("PLACE_TYPE"),
                Expression.literal(MapPin.PlaceType.VISITOR_CENTER.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.PLACE.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.WHAT_TO_SEE.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.CAMPGROUND.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.WHERE_TO_STAY.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.PARK.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.TRAILHEAD.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.TOUR_PREVIEW.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.TOUR.toString()), Expression.literal(defaultAnchor),
                Expression.literal(MapPin.PlaceType.SINGLE_PLACE.toString()), Expression.literal(selectedAnchor),
                Expression.literal(MapPin.PlaceType.SINGLE_VISITOR_CENTER.toString()), Expression.literal(selectedAnchor),
                Expression.literal(MapPin.PlaceType.SINGLE_CAMPGROUND.toString()), Expression.literal(selectedAnchor),
                Expression.literal(MapPin.PlaceType.SINGLE_WHERE_TO_STAY.toString()), Expression.literal(selectedAnchor),
                Expression.literal(selectedAnchor)
            )
        )
    )
    layerProperties.iconRotationAlignment = IconRotationAlignmentValue.MAP
    // When arFilter is true, pins are drawn even where they collide, and iconIgnorePlacement false
    // still keeps other symbols from being placed over them.
    layerProperties.iconAllowOverlap = BooleanValue(arFilter)
    layerProperties.iconIgnorePlacement = BooleanValue(false)
    layerProperties.iconPadding = DoubleValue(0.0)
    // Only features that carry filterProperty are drawn; the property's value is not checked.
    layerProperties.filter = Filter(Expression.has(filterProperty))
    // Each feature's offset strings are read as numbers on the map (a missing one gives 0). A
    // literal list cannot hold expressions, so [offsetX, offsetY] is interpolated between corners.
    val offsetX = Expression.toNumber(Expression.get("PROPERTY_OFFSET_X"))
    val offsetY = Expression.toNumber(Expression.get("PROPERTY_OFFSET_Y"))
    // offsetAt(x) interpolates over offsetY from [x, -1000] to [x, 1000], so any y within that
    // range yields [x, y]; values beyond ±1000 clamp to the end stops.
    val offsetAt = { x: Double -> Expression.interpolate(Expression.linear(), offsetY, Expression.literal(-1000.0), Expression.literal(listOf(x, -1000.0)), Expression.literal(1000.0), Expression.literal(listOf(x, 1000.0))) }
    // The SINGLE_ types get a fixed [0, 7] offset and TOUR_SELECTED gets [0, 12]; every other type
    // takes its offset from the feature. For example, offsetX 10 and offsetY -5 make the inner
    // results [-1000, -5] and [1000, -5], and interpolating at x 10 gives [10, -5].
    layerProperties.iconOffset = (
        DoubleListValue(
            Expression.match(
                Expression.get("PLACE_TYPE"),
                Expression.literal(MapPin.PlaceType.SINGLE_PLACE.toString()), Expression.literal(listOf(0.0, 7.0)),
                Expression.literal(MapPin.PlaceType.SINGLE_VISITOR_CENTER.toString()), Expression.literal(listOf(0.0, 7.0)),
                Expression.literal(MapPin.PlaceType.SINGLE_CAMPGROUND.toString()), Expression.literal(listOf(0.0, 7.0)),
                Expression.literal(MapPin.PlaceType.SINGLE_WHERE_TO_STAY.toString()), Expression.literal(listOf(0.0, 7.0)),
                Expression.literal(MapPin.PlaceType.TOUR_SELECTED.toString()), Expression.literal(listOf(0.0, 12.0)),
                Expression.interpolate(Expression.linear(), offsetX, Expression.literal(-1000.0), offsetAt(-1000.0), Expression.literal(1000.0), offsetAt(1000.0))
            )
        )
    )
    SymbolLayer(sourceState, layerId, layerProperties)
}

// Match arguments that pick each place type's pin icon from its AR and favourite flags.
private fun buildPlaceTypeFilter(): Array<Expression> {
    val iconMap = PinIcons.getIconMap()
    val expressions = mutableListOf<Expression>()
    // The match input comes first, then one label/output pair for each iconMap entry, and finally
    // the fallback.
    expressions.add(Expression.get("PLACE_TYPE"))
    iconMap.forEach {
        expressions.add(Expression.literal(it.key.toString()))
        // The AR check is the same for every place type and is tested before the favourite flag,
        // so an AR favourite shows the AR icon.
        val arPlace = Expression.eq(
            Expression.get("PROPERTY_AR_PLACE"),
            Expression.literal(true)
        )
        // AR pins use the MEDIUM AR icon for their place type whatever their favourite flag.
        val iconName = PinIcons.iconName(
            placeType = it.key,
            isArPlace = true,
            size = PinIcons.PinSize.MEDIUM
        )
        val arPlaceIcon = Expression.literal(iconName)
        val favorite = Expression.eq(
            Expression.get("PROPERTY_FAVORITE_LOCATION"),
            Expression.literal(true)
        )
        val favoriteExpression = Expression.switchCase(
            favorite,
            Expression.literal(it.value.favoriteIconId),
            Expression.literal(it.value.defaultIconId)
        )
        expressions.add(Expression.switchCase(arPlace, arPlaceIcon, favoriteExpression))
    }
    // Place types missing from iconMap, and features with no PLACE_TYPE, use the feature's own
    // PROPERTY_DEFAULT_ICON.
    expressions.add(Expression.get("PROPERTY_DEFAULT_ICON"))
    return expressions.toTypedArray()
}
