/*
 * Builds the properties for a map layer of favorite pins and passes them, with the source state
 * and id, to the layer call at the end. A pin reaches this layer only if it passes the favorite
 * style's priority filter. Its icon comes from a PLACE_TYPE match whose branches come from
 * placeTypeExpression, and that expression picks either an AR icon or a medium favorite icon for
 * each pin. Labels show the place name, colored by place type. The color match keys on
 * PinType.toString() while the icon match keys on literal type names, so both assume toString()
 * returns the constant's name.
 */
package priority.layers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.map.pins.FontProvider
import app.map.pins.PinIconStyles
import app.map.pins.PinIcons
import app.map5.LocalMapColors
import app.map5.MapPin
import app.map5.MapPriorityLayers

/**
 * Maps a [MapPin.PinType] to the favorite icon image expression for that type
 */
private fun buildPlaceTypeExpression(
    pinType: MapPin.PinType
): Z9.a_2 {
    // Treat TRAILHEAD_LOW the same as TRAILHEAD
    val type = if (pinType == MapPin.PinType.TRAILHEAD_LOW) {
        MapPin.PinType.TRAILHEAD
    } else {
        pinType
    }

    // The when switches on the original pinType, so TRAILHEAD_LOW needs its own branch, and the
    // normalized type is used only for the AR icon name. Example: TRAILHEAD_LOW gives the large
    // visited trailhead icon for AR places and icon-trailhead-medium-favorite otherwise, while
    // PLACE or any other type gives icon-place-medium-favorite.
    val expressionValue = when (pinType) {
        MapPin.PinType.VISITOR_CENTER -> {
            "icon-visitor_center-medium-favorite"
        }

        MapPin.PinType.WHAT_TO_SEE -> {
            "icon-what_to_see-medium-favorite"
        }

        MapPin.PinType.CAMPGROUND -> {
            "icon-campground-medium-favorite"
        }

        MapPin.PinType.WHERE_TO_STAY -> {
            "icon-where_to_stay-medium-favorite"
        }

        MapPin.PinType.TRAILHEAD_LOW,
        MapPin.PinType.TRAILHEAD -> {
            "icon-trailhead-medium-favorite"
        }

        else -> {
            "icon-place-medium-favorite"
        }
    }

    // For each pin, PROPERTY_AR_PLACE equal to true selects the large visited icon for the type,
    // and any other value falls through to the medium favorite name picked above.
    val arPlaceFilter = Z9.a_2.b.y(
        // If the place is marked as AR place
        Z9.a_2.b.d(
            Z9.a_2.b.f("PROPERTY_AR_PLACE"),
            Y9.a_2.f(true)
        ),
        Y9.a_2.d(
            PinIcons.iconName(
                pinType = type,
                isLarge = true,
                isVisited = true
            )
        ),
        // Otherwise, just display the icon by type
        Y9.a_2.d(expressionValue)
    )

    return arPlaceFilter
}

/**
 * Public wrapper that the icon match below calls once per place type, so each branch gets its own
 * freshly built expression.
 */
fun placeTypeExpression(
    pinType: MapPin.PinType
): Z9.a_2 {
    return buildPlaceTypeExpression(pinType)
}

@Composable
fun FavoritePriorityLayer(
    sourceState: M9.h_2,
    id: String = "favorite-priority-layer",
) {
    val context = LocalContext.current

    val pinColors = LocalMapColors.current.pinColors

    // remember keeps one properties object for the composition, but apply sits outside it and runs
    // on every recomposition, so every setter below is reapplied with the current colors and font.
    val layerProperties = remember { F9.p_2() }.apply {
        /*
         * Priority filter
         */
        val favoritesFilter = MapPin.PinIcon.PinIconStyle.FavoriteStyle.styleId.let { styleId ->
            MapPriorityLayers.buildPriorityFilter(styleId)
        }

        c(
            E9.a_2(
                favoritesFilter
            )
        )

        d(x9.a_2(true))
        f(x9.a_2(false))
        j(x9.e_2(0.0))
        h(x9.c_2(PinIconStyles.iconMapStyle()))
        v(E9.b_2(Z9.a_2.b.f("PROPERTY_PLACE_NAME")))
        D(x9.a_2(true))
        z(x9.a_2(false))
        s(x9.a_2(false))
        B(x9.e_2(12.0))
        F(x9.e_2(12.0))
        t(F9.s_2.f)

        A(F9.t_2.f)
        C(x9.c_2(1.5, 0.0))
        x(x9.b_2(Color(pinColors.haloColor)))
        y(x9.e_2(1.0))
        // Color by place type
        u(
            x9.b_2(
                Z9.a_2.b.s(
                    Z9.a_2.b.f("PLACE_TYPE"),
                    Y9.a_2.d(MapPin.PinType.VISITOR_CENTER.toString()),
                    Z9.a_2.b.c(pinColors.visitorCenterColor),
                    Y9.a_2.d(MapPin.PinType.WHAT_TO_SEE.toString()),
                    Z9.a_2.b.c(pinColors.whatToSeeColor),
                    Y9.a_2.d(MapPin.PinType.CAMPGROUND.toString()),
                    Z9.a_2.b.c(pinColors.lodgingColor),
                    Y9.a_2.d(MapPin.PinType.WHERE_TO_STAY.toString()),
                    Z9.a_2.b.c(pinColors.lodgingColor),
                    Y9.a_2.d(MapPin.PinType.TRAILHEAD.toString()),
                    Z9.a_2.b.c(pinColors.trailheadColor),
                    Y9.a_2.d(MapPin.PinType.TRAILHEAD_LOW.toString()),
                    Z9.a_2.b.c(pinColors.trailheadColor),
                    // Default color
                    Z9.a_2.b.c(pinColors.defaultColor)
                )
            )
        )
        // The font is looked up from the current context on each recomposition, together with the
        // other setters.
        w(FontProvider.getFont(context))


        /*
         * Icon props
         */
        g(
            E9.c_2(
                // Map each place type to its icon, falling back to the place's default icon
                Z9.a_2.b.s(
                    Z9.a_2.b.f("PLACE_TYPE"),
                    Y9.a_2.d("VISITOR_CENTER"),
                    placeTypeExpression(MapPin.PinType.VISITOR_CENTER),
                    Y9.a_2.d("PLACE"),
                    placeTypeExpression(MapPin.PinType.PLACE),
                    Y9.a_2.d("CAMPGROUND"),
                    placeTypeExpression(MapPin.PinType.CAMPGROUND),
                    Y9.a_2.d("WHERE_TO_STAY"),
                    placeTypeExpression(MapPin.PinType.WHERE_TO_STAY),
                    Y9.a_2.d("WHAT_TO_SEE"),
                    placeTypeExpression(MapPin.PinType.WHAT_TO_SEE),
                    Y9.a_2.d("TRAILHEAD"),
                    placeTypeExpression(MapPin.PinType.TRAILHEAD),
                    Y9.a_2.d("TRAILHEAD_LOW"),
                    placeTypeExpression(MapPin.PinType.TRAILHEAD_LOW),
                    Z9.a_2.b.f("PROPERTY_DEFAULT_ICON")
                )
            )
        )
        q(
            x9.e_2(
                Z9.a_2.b.u(
                    Z9.a_2.b.f("PROPERTY_PRIORITY"),
                    Y9.a_2.c(-1.0)
                )
            )
        )
        r(F9.r_2.e)
    }

    // sourceState and id pass through unchanged; only layerProperties is built in this function.
    F9.o_2.a(sourceState, id, layerProperties)
}
