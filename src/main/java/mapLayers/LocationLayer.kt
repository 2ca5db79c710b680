package mapLayers

import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mapCommon.CollisionLayerDefaults
import app.map.pins.LocationNameLayer
import app.map.pins.PinIcons
import app.map5.MapPin

@Composable
fun IconCollisionLayer(
    sourceState: h_2
) {
    val layerProperties = remember { F9.p_2() }
    layerProperties.q(x9.e_2(Z9.a_2.f("PROPERTY_PRIORITY")))
    layerProperties.r(F9.r_2.e)
    layerProperties.g(E9.c_2("icon-park-medium"))
    layerProperties.n(x9.e_2(1.0))
    layerProperties.i(x9.e_2(0.0))
    layerProperties.e(F9.a_2.e)
    layerProperties.d(x9.a_2(false))
    layerProperties.f(x9.a_2(false))
    layerProperties.j(x9.e_2(0.0))
    layerProperties.h(x9.c_2(CollisionLayerDefaults.iconOffset()))
    F9.a(sourceState, "collision_layer_id", layerProperties)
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
    // Only disabled locations add the name and collision layers, both emitted before this layer's
    // own F9.a call.
    if (disabled) {
      LocationNameLayer(sourceState = sourceState)
      IconCollisionLayer(sourceState)
    }

    // Anchors are turned into strings once, so they can sit in the place-type match as string
    // literals.
    val selectedAnchor = remember { F9.a_2.i.value.toString() }
    val defaultAnchor = remember { F9.a_2.e.value.toString() }
    // Parks that are not search results get a fixed icon; other pins are matched by place type
    val iconImageExpression = remember {
        // remember has no keys, so the icon map is read once and later PinIcons changes do not
        // reach this layer.
        val placeTypeFilter = buildPlaceTypeFilter()
        val placeTypeMatch = Z9.a_2.s(*placeTypeFilter)
        Z9.a_2.y(
            Z9.a_2.a(
                Z9.a_2.d(Z9.a_2.f("PLACE_TYPE"), Y9.d(MapPin.PlaceType.PARK.toString())),
                Z9.a_2.d(Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Y9.f(false))
            ),
            Y9.d(PinIcons.parkIconId()),
            placeTypeMatch
        )
    }
    val layerProperties = remember { F9.p_2() }
    layerProperties.g(E9.c_2(iconImageExpression))
    layerProperties.q(
        x9.e_2(Z9.a_2.u(Z9.a_2.f("PROPERTY_PRIORITY"), Y9.c(-1.0)))
    )
    // Search results use F9.r_2.f; other pins, like IconCollisionLayer, use F9.r_2.e.
    val modeValue =
        if (searchResult) F9.r_2.f.value
        else F9.r_2.e.value
    layerProperties.r(
        F9.r_2(
            modeValue
        )
    )
    // The four SINGLE_* types, and through the trailing fallback any unlisted type, get
    // selectedAnchor; the other listed types get defaultAnchor.
    layerProperties.e(
        F9.a_2(
            Z9.a_2.s(
                Z9.a_2.f("PLACE_TYPE"),
                Y9.d(MapPin.PlaceType.VISITOR_CENTER.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.PLACE.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.WHAT_TO_SEE.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.CAMPGROUND.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.WHERE_TO_STAY.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.PARK.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.TRAILHEAD.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.TOUR_PREVIEW.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.TOUR.toString()), Y9.d(defaultAnchor),
                Y9.d(MapPin.PlaceType.SINGLE_PLACE.toString()), Y9.d(selectedAnchor),
                Y9.d(MapPin.PlaceType.SINGLE_VISITOR_CENTER.toString()), Y9.d(selectedAnchor),
                Y9.d(MapPin.PlaceType.SINGLE_CAMPGROUND.toString()), Y9.d(selectedAnchor),
                Y9.d(MapPin.PlaceType.SINGLE_WHERE_TO_STAY.toString()), Y9.d(selectedAnchor),
                Y9.d(selectedAnchor)
            )
        )
    )
    layerProperties.m(F9.c_2.f)
    layerProperties.d(x9.a_2(arFilter))
    layerProperties.f(x9.a_2(false))
    layerProperties.j(x9.e_2(0.0))
    layerProperties.c(E9.a_2(Z9.a_2.i(filterProperty)))
    // Falls back to 0.0 whenever the string form does not parse as a Double.
    val offsetX = Z9.a_2.f("PROPERTY_OFFSET_X").toString().toDoubleOrNull() ?: 0.0
    val offsetY = Z9.a_2.f("PROPERTY_OFFSET_Y").toString().toDoubleOrNull() ?: 0.0
    // Selected single pins shift by [0, 7] and TOUR_SELECTED by [0, 12]; every other type uses
    // [offsetX, offsetY].
    layerProperties.h(
        x9.c_2(
            Z9.a_2.s(
                Z9.a_2.f("PLACE_TYPE"),
                Y9.d(MapPin.PlaceType.SINGLE_PLACE.toString()), Y9.e(listOf(0.0, 7.0)),
                Y9.d(MapPin.PlaceType.SINGLE_VISITOR_CENTER.toString()), Y9.e(listOf(0.0, 7.0)),
                Y9.d(MapPin.PlaceType.SINGLE_CAMPGROUND.toString()), Y9.e(listOf(0.0, 7.0)),
                Y9.d(MapPin.PlaceType.SINGLE_WHERE_TO_STAY.toString()), Y9.e(listOf(0.0, 7.0)),
                Y9.d(MapPin.PlaceType.TOUR_SELECTED.toString()), Y9.e(listOf(0.0, 12.0)),
                Y9.e(listOf(offsetX, offsetY))
            )
        )
    )
    F9.a(sourceState, layerId, layerProperties)
}

// Match arguments that pick each place type's pin icon from its AR and favourite flags.
private fun buildPlaceTypeFilter(): Array<Z9.a_2> {
    // Layout is the PLACE_TYPE getter, a key/icon pair per map entry, then PROPERTY_DEFAULT_ICON
    // as the fallback, so three entries give 2 × 3 + 2 = 8 arguments.
    val iconMap = PinIcons.getIconMap()
    val expressions = mutableListOf<Z9.a_2>()
    expressions.add(Z9.a_2.f("PLACE_TYPE"))
    iconMap.forEach {
        expressions.add(Y9.d(it.key.toString()))
        val arPlace = Z9.a_2.d(
            Z9.a_2.f("PROPERTY_AR_PLACE"),
            Y9.f(true)
        )
        // AR pins always use the MEDIUM size, whatever the entry's own icon ids are.
        val iconName = PinIcons.iconName(
            placeType = it.key,
            isArPlace = true,
            size = PinIcons.PinSize.MEDIUM
        )
        val arPlaceIcon = Y9.d(iconName)
        val favorite = Z9.a_2.d(
            Z9.a_2.f("PROPERTY_FAVORITE_LOCATION"),
            Y9.f(true)
        )
        val favoriteExpression = Z9.a_2.y(
            favorite,
            Y9.d(it.value.favoriteIconId),
            Y9.d(it.value.defaultIconId)
        )
        // The AR check comes first, so an AR place that is also a favourite gets the AR icon.
        expressions.add(Z9.a_2.y(arPlace, arPlaceIcon, favoriteExpression))
    }
    expressions.add(Z9.a_2.f("PROPERTY_DEFAULT_ICON"))
    return expressions.toTypedArray()
}
