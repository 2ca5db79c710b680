/*
 * Builds the properties for the high-priority layer, which takes pins that pass the what-to-see
 * style's priority filter, and passes them with the source state and id to the layer call at the
 * end. Search-result pins show the what-to-see icon, large when they are AR places, along with
 * their place name. Every other pin gets the default icon and no name. All labels use the single
 * what-to-see color rather than a per-type match.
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

@Composable
fun HighPriorityLayer(
    sourceState: M9.h_2,
    id: String = "high-priority-layer",
) {
    val context = LocalContext.current

    val pinColors = LocalMapColors.current.pinColors

    // As in the favorite layer, the remembered object is reconfigured on every recomposition.
    val layerProperties = remember { F9.p_2() }.apply {
        /*
         * Priority filter
         */
        val priorityFilter = MapPin.PinIcon.PinIconStyle.WhatToSeeStyle.styleId.let { styleId ->
            MapPriorityLayers.buildPriorityFilter(styleId)
        }

        // Filter by priority id
        c(
            E9.a_2(
                priorityFilter
            )
        )

        j(x9.e_2(0.0))

        val symbolSearchFilter = Z9.a_2.b.d(
            // Whether the place is a search result location
            Z9.a_2.b.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
            Y9.a_2.f(true)
        )

        val arPlaceFilter = Z9.a_2.b.d(
            // Whether the place is marked as AR place
            Z9.a_2.b.f("PROPERTY_AR_PLACE"),
            Y9.a_2.f(true)
        )

        // Unlike the favorite layer, the large AR icon here is requested without isVisited, and
        // the non-AR name is the plain medium what-to-see icon rather than a favorite one.
        val defaultIconFilter = Z9.a_2.b.y(
            arPlaceFilter,
            Y9.a_2.d(
                PinIcons.iconName(
                    pinType = MapPin.PinType.WHAT_TO_SEE,
                    isLarge = true
                )
            ),
            // Otherwise, just display the icon by type
            Y9.a_2.d("icon-what_to_see-medium")
        )

        /*
         * Icon props
         */
        g(
            E9.c_2(
                Z9.a_2.b.y(
                    symbolSearchFilter,
                    defaultIconFilter,
                    // Fall back to the default icon
                    Y9.a_2.d(PinIcons.getDefaultIconName())
                )
            )
        )

        d(x9.a_2(false))
        f(x9.a_2(false))

        h(x9.c_2(PinIconStyles.iconMapStyle()))
        D(x9.a_2(true))
        z(x9.a_2(false))
        s(x9.a_2(false))
        B(x9.e_2(12.0))
        F(x9.e_2(12.0))
        C(x9.c_2(1.5, 0.0))
        A(F9.t_2.f)

        t(F9.s_2.f)

        // Uses the same search-result test as the icon: matching pins take PROPERTY_PLACE_NAME and
        // all others take the empty literal.
        v(
            E9.b_2(
                Z9.a_2.b.y(
                    Z9.a_2.b.d(
                        Z9.a_2.b.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                        Y9.a_2.f(true)
                    ),
                    Z9.a_2.b.f("PROPERTY_PLACE_NAME"),
                    Y9.a_2.d("")
                )
            )
        )

        x(x9.b_2(Color(pinColors.haloColor)))
        y(x9.e_2(1.0))
        u(x9.b_2(Color(pinColors.whatToSeeColor)))
        w(FontProvider.getFont(context))
    }

    F9.o_2.a(sourceState, id, layerProperties)

}
