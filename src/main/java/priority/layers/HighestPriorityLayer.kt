/*
 * Composable that takes a p_2 builder kept across recompositions and configures it. It adds a
 * priority filter for the visitor-center style id. It sets icon and label expressions built from
 * the feature keys PLACE_TYPE, PROPERTY_IS_SEARCH_RESULT_LOCATION and PROPERTY_AR_PLACE. It takes
 * colors from the map colors provider and a font from FontProvider. Once every setting is applied,
 * it hands sourceState, layerId and the builder to o_2.a.
 */
package priority.layers

import F9.o_2
import F9.p_2
import F9.r_2
import F9.s_2
import F9.t_2
import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.map5.MapPin
import app.map5.MapPriorityLayers
import map.paddingState
import app.map.pins.FontProvider
import pins.IconColorExpressions
import app.map.pins.PinIcons
import x9.e_2

@Composable
fun HighestPriorityLayer(sourceState: h_2, layerId: String = "highest-priority-layer") {
    // The context is only needed by FontProvider.getFont near the end.
    val context = LocalContext.current

    val mapColorsProvider = paddingState.current
    // The colors are read on every composition, so the halo, place and visitor-center colors used
    // below follow the provider's current values.
    val mapColors = mapColorsProvider.colors()

    // remember keeps one p_2 instance for the life of this composable, so every call below is
    // repeated on that same instance at each recomposition.
    val layerBuilder = remember {
        p_2()
    }
    layerBuilder.q(
        e_2(Z9.a_2.f("PROPERTY_PRIORITY"))
    )
    layerBuilder.r(r_2.e)

    // Only allow specific pin types onto the map.
    layerBuilder.c(E9.a_2(MapPriorityLayers.buildPriorityFilter(MapPin.PinIconStyle.Styles.VisitorCenterStyle.styleId())))

    // Events get their own icon, everything else is treated as a visitor center.
    layerBuilder.g(E9.c_2(
        Z9.a_2.s(
            Z9.a_2.f("PLACE_TYPE"),
            Y9.a_2.d(MapPin.PinType.EVENT.toString()),
            Z9.a_2.y(
                Z9.a_2.d(
                    Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                    Y9.a_2.f(true)
                ),
                Y9.a_2.d(PinIcons.iconName(MapPin.PinType.EVENT, isActive = true)),
                Y9.a_2.d(PinIcons.defaultIconName),
            ),
            Z9.a_2.y(
                Z9.a_2.d(
                    Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                    Y9.a_2.f(true)
                ),
                Z9.a_2.y(
                    Z9.a_2.d(
                        Z9.a_2.f("PROPERTY_AR_PLACE"),
                        Y9.a_2.f(true)
                    ),
                    Y9.a_2.d(PinIcons.iconName(
                        MapPin.PinType.VISITOR_CENTER,
                        true,
                    )),
                    Y9.a_2.d("icon-visitor_center-medium")
                ),
                Y9.a_2.d(PinIcons.defaultIconName),
            )
        )
    ))

    layerBuilder.p(x9.a_2(true))
    layerBuilder.d(x9.a_2(false))

    layerBuilder.f(x9.a_2(false))

    layerBuilder.h(x9.c_2(IconColorExpressions.expression()))
    layerBuilder.D(x9.a_2(true))

    layerBuilder.z(x9.a_2(false))
    layerBuilder.s(x9.a_2(false))

    // Both calls take 12.0, the same values LowPriorityLayer passes.
    layerBuilder.B(e_2(12.0))
    layerBuilder.F(e_2(12.0))

    layerBuilder.t(s_2.f)
    layerBuilder.A(t_2.f)

    // LowPriorityLayer gives the same 1.5, 0.0 pair to TRAILHEAD_LOW and to PROPERTY_AR_PLACE
    // places.
    layerBuilder.C(
        x9.c_2(1.5, 0.0)
    )

    // Only search results show their place name.
    layerBuilder.v(
        E9.b_2(
            Z9.a_2.y(
                Z9.a_2.d(
                    Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                    Y9.a_2.f(true)
                ),
                Z9.a_2.f("PROPERTY_PLACE_NAME"),
                Y9.a_2.d("")
            )
        )
    )

    layerBuilder.j(e_2(0.0))
    // The halo color is wrapped in a Compose Color, while the text colors below go through
    // Z9.a_2.c.
    layerBuilder.x(x9.b_2(Color(mapColors.haloColor)))
    layerBuilder.y(e_2(1.0))
    // The EVENT key is the enum constant's toString, so renaming that constant changes the string
    // this expression carries. placeColor is paired with it, and visitorCenterColor comes last.
    layerBuilder.u(
        x9.b_2(
            Z9.a_2.s(
                Z9.a_2.f("PLACE_TYPE"),
                Y9.a_2.d(MapPin.PinType.EVENT.toString()),
                Z9.a_2.c(mapColors.placeColor),
                Z9.a_2.c(mapColors.visitorCenterColor)
            )
        )
    )

    layerBuilder.w(FontProvider.getFont(context))

    // This runs after every setting above on each recomposition, always with the same remembered
    // builder.
    o_2.a(
        sourceState,
        layerId,
        layerBuilder
    )
}
