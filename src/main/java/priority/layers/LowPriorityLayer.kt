/*
 * Composable that configures a remembered p_2 builder for places and low-priority trailheads. It
 * adds a priority filter built from PlaceKind's style id. It builds icon, label, pair-value and
 * text-color expressions keyed on PLACE_TYPE, PROPERTY_IS_SEARCH_RESULT_LOCATION and
 * PROPERTY_AR_PLACE. It then passes the builder, with sourceState and layerId, to o_2.a. It
 * follows the same sequence as HighestPriorityLayer, but uses the literal keys TRAILHEAD_LOW and
 * PLACE instead of an enum-derived EVENT string.
 */
package priority.layers

import F9.o_2
import F9.p_2
import F9.s_2
import F9.t_2
import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.map5.MapPin
import app.map5.MapPriorityLayers
import app.map5.PlaceKind
import map.paddingState
import app.map.pins.FontProvider
import pins.IconColorExpressions
import app.map.pins.PinIcons
import x9.e_2

@Composable
fun LowPriorityLayer(sourceState: h_2, layerId: String = "low-priority-layer") {
    // The context only feeds FontProvider.getFont at the end.
    val context = LocalContext.current

    val mapColorsProvider = paddingState.current
    // The trailhead and place colors read here are used by the text-color expression near the end.
    val mapColors = mapColorsProvider.colors()

    // The builder survives recompositions, so every configuration call below is repeated on the
    // same instance each time.
    val layerBuilder = remember {
        p_2()
    }

    // The style id comes from PlaceKind rather than from a MapPin pin style, so this filter
    // follows whatever PlaceKind.styleId() returns.
    layerBuilder.c(
        E9.a_2(
            MapPriorityLayers.buildPriorityFilter(
                PlaceKind.styleId()
            )
        )
    )

    // Icon used for low-priority trailheads.
    val trailheadIcon = Z9.a_2.y(
        Z9.a_2.d(
            Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
            Y9.a_2.f(true)
        ),
        Z9.a_2.y(
            Z9.a_2.d(
                Z9.a_2.f("PROPERTY_AR_PLACE"),
                Y9.a_2.f(true)
            ),
            Y9.a_2.d(
                PinIcons.iconName(
                    MapPin.PinType.TRAILHEAD,
                    true,
                    PinIcons.PinSize.MEDIUM
                )
            ),
            Y9.a_2.d(
                "icon-trailhead-medium"
            )
        ),
        Y9.a_2.d(PinIcons.defaultIconName),
    )

    // Icon used for places.
    val placeIcon = Z9.a_2.y(
        Z9.a_2.d(
            Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
            Y9.a_2.f(true)
        ),
        Z9.a_2.y(
            Z9.a_2.d(
                Z9.a_2.f("PROPERTY_AR_PLACE"),
                Y9.a_2.f(true)
            ),
            Y9.a_2.d(
                PinIcons.iconName(
                    MapPin.PinType.PLACE,
                    true,
                    PinIcons.PinSize.SMALL
                )
            ),
            Y9.a_2.d(
                "icon-place-small"
            )
        ),
        Y9.a_2.d(PinIcons.defaultIconName),
    )

    // trailheadIcon and placeIcon are rebuilt on each composition, since they are not remembered.
    // Each is reused in both branches, so a change to either local reaches both the search-result
    // and the non-search-result paths. In both inner lists, "icon-place-small" is the last entry
    // after the TRAILHEAD_LOW and PLACE pairs.
    layerBuilder.g(E9.c_2(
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
                Y9.a_2.d(
                    PinIcons.iconName(
                        MapPin.PinType.PLACE,
                        true,
                        PinIcons.PinSize.SMALL
                    )
                ),
                Z9.a_2.s(
                    Z9.a_2.f("PLACE_TYPE"),
                    Y9.a_2.d("TRAILHEAD_LOW"),
                    trailheadIcon,
                    Y9.a_2.d("PLACE"),
                    placeIcon,
                    Y9.a_2.d("icon-place-small"),
                ),
            ),
            Z9.a_2.s(
                Z9.a_2.f("PLACE_TYPE"),
                Y9.a_2.d("TRAILHEAD_LOW"),
                trailheadIcon,
                Y9.a_2.d("PLACE"),
                placeIcon,
                Y9.a_2.d("icon-place-small"),
            )
        )
    ))

    // These boolean settings repeat the values HighestPriorityLayer uses for d, f, D, z and s.
    layerBuilder.d(x9.a_2(false))

    layerBuilder.f(x9.a_2(false))

    layerBuilder.h(x9.c_2(IconColorExpressions.expression()))
    layerBuilder.D(x9.a_2(true))

    layerBuilder.z(x9.a_2(false))
    layerBuilder.s(x9.a_2(false))

    // Both calls take 12.0, the same value passed in HighestPriorityLayer and the same number used
    // as the zoom step in the label expression below.
    layerBuilder.B(e_2(12.0))
    layerBuilder.F(e_2(12.0))

    // s_2.f and t_2.f are the same constants the highest-priority layer passes.
    layerBuilder.t(s_2.f)
    layerBuilder.A(t_2.f)

    // Below zoom 12 only low-priority trailheads get a label; from zoom 12 on, search results do.
    layerBuilder.v(
        E9.b_2(
            Z9.a_2.x(
                Z9.a_2.B(),
                Z9.a_2.s(
                    Z9.a_2.f("PLACE_TYPE"),
                    Y9.a_2.d("TRAILHEAD_LOW"),
                    Z9.a_2.y(
                        Z9.a_2.d(
                            Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                            Y9.a_2.f(true)
                        ),
                        Z9.a_2.f("PROPERTY_PLACE_NAME"),
                        Y9.a_2.d("")
                    ),
                    Y9.a_2.d(
                        ""
                    )
                ),
                Y9.a_2.c(12.0),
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
    )

    // The 1.5, 0.0 pair appears with TRAILHEAD_LOW and with the PROPERTY_AR_PLACE test. The 1.25,
    // 0.0 pair appears with the other PLACE case and as the final entry. A trailhead therefore
    // carries 1.5, 0.0, and a place that is not an AR place carries 1.25, 0.0.
    layerBuilder.C(
        x9.c_2(
            Z9.a_2.s(
                Z9.a_2.f("PLACE_TYPE"),
                Y9.a_2.d("TRAILHEAD_LOW"),
                Y9.a_2.e(listOf(1.5, 0.0)),
                Y9.a_2.d("PLACE"),
                Z9.a_2.y(
                    Z9.a_2.d(
                        Z9.a_2.f("PROPERTY_AR_PLACE"),
                        Y9.a_2.f(true)
                    ),
                    Y9.a_2.e(listOf(1.5, 0.0)),
                    Y9.a_2.e(listOf(1.25, 0.0))
                ),
                Y9.a_2.e(listOf(1.25, 0.0))
            )
        )
    )

    layerBuilder.j(e_2(0.0))
    // The halo color is wrapped in a Compose Color, while the text colors below go through
    // Z9.a_2.c.
    layerBuilder.x(x9.b_2(Color(mapColors.haloColor)))
    layerBuilder.y(e_2(1.0))
    // trailheadColor goes with TRAILHEAD_LOW. placeColor goes with PLACE and is also the final
    // entry, so it appears twice.
    layerBuilder.u(
        x9.b_2(
            Z9.a_2.s(
                Z9.a_2.f("PLACE_TYPE"),
                Y9.a_2.d("TRAILHEAD_LOW"),
                Z9.a_2.c(mapColors.trailheadColor),
                Y9.a_2.d("PLACE"),
                Z9.a_2.c(mapColors.placeColor),
                Z9.a_2.c(mapColors.placeColor)
            )
        )
    )

    // The font is looked up again on each recomposition with the current context.
    layerBuilder.w(FontProvider.getFont(context))

    // This runs after every setting above, so o_2.a always receives a fully configured builder.
    o_2.a(
        sourceState,
        layerId,
        layerBuilder
    )
}
