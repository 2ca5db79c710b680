/*
 * Configures the medium-priority pin layer for features that match the campground style filter.
 * `remember` keeps one `p_2` across recompositions, and the `apply` block re-runs on every
 * recomposition. Each setter therefore gets fresh values, including the map colors and the font,
 * which come from composition locals. The configured builder is then passed with the source and
 * layer id to `o_2.a`.
 */
package priority.layers

import F9.o_2
import F9.p_2
import F9.s_2
import F9.t_2
import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.map.pins.FontProvider
import app.map.pins.PinIcons
import app.map.pins.PlaceholderIcon
import app.map5.LocalCurrentColors
import app.map5.MapPin
import app.map5.MapPriorityLayers

@Composable
fun drawMediumPriorityLayer(
    sourceState: h_2,
    layerId: String = "medium-priority-layer",
) {
    // Reading these composition locals makes this composable recompose when the context or current
    // map colors change, and that reapplies the colors and font below.
    val context = LocalContext.current
    val currentColors = LocalCurrentColors.current.mapColors
    // `remember` keeps one `p_2` instance per call site, and `apply` mutates that same instance on
    // each pass instead of creating a new one.
    val layerBuilder =
        remember { p_2() }.apply {
            // Only features that pass the priority filter built for the campground style id are
            // included; the search result layer uses the same helper with its own style id.
            c(
                E9.a_2(
                    MapPriorityLayers.buildPriorityFilter(
                        MapPin.Styles.PinStyle.CampgroundStyle.styleId,
                    ),
                ),
            )
            j(x9.e_2(0.0))
            // AR places get their own icon; search results fall back to the medium icon.
            g(
                E9.c_2(
                    Z9.a_2.s(
                        Z9.a_2.f("PLACE_TYPE"),
                        Y9.a_2.d(MapPin.PinType.CAMPGROUND.toString()),
                        Z9.a_2.y(
                            Z9.a_2.d(Z9.a_2.f("PROPERTY_AR_PLACE"), Y9.a_2.f(true)),
                            Y9.a_2.d(PinIcons.iconName(MapPin.PinType.CAMPGROUND, true)),
                            Z9.a_2.y(
                                Z9.a_2.d(Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Y9.a_2.f(true)),
                                Y9.a_2.d("icon-campground-medium"),
                                Y9.a_2.d(PinIcons.defaultIconName()),
                            ),
                        ),
                        Y9.a_2.d(MapPin.PinType.WHERE_TO_STAY.toString()),
                        Z9.a_2.y(
                            Z9.a_2.d(Z9.a_2.f("PROPERTY_AR_PLACE"), Y9.a_2.f(true)),
                            Y9.a_2.d(PinIcons.iconName(MapPin.PinType.WHERE_TO_STAY, true)),
                            Z9.a_2.y(
                                Z9.a_2.d(Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Y9.a_2.f(true)),
                                Y9.a_2.d("icon-where_to_stay-medium"),
                                Y9.a_2.d(PinIcons.defaultIconName()),
                            ),
                        ),
                        Y9.a_2.d(MapPin.PinType.TRAILHEAD.toString()),
                        Z9.a_2.y(
                            Z9.a_2.d(Z9.a_2.f("PROPERTY_AR_PLACE"), Y9.a_2.f(true)),
                            Y9.a_2.d(PinIcons.iconName(MapPin.PinType.TRAILHEAD, true)),
                            Z9.a_2.y(
                                Z9.a_2.d(Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"), Y9.a_2.f(true)),
                                Y9.a_2.d("icon-trailhead-medium"),
                                Y9.a_2.d(PinIcons.defaultIconName()),
                            ),
                        ),
                        Y9.a_2.b("PROPERTY_DEFAULT_ICON"),
                    ),
                ),
            )
            // In the icon expression above, `CAMPGROUND`, `WHERE_TO_STAY` and `TRAILHEAD` each get
            // the same two-level nest over `PROPERTY_AR_PLACE` and
            // `PROPERTY_IS_SEARCH_RESULT_LOCATION`, ending in `PinIcons.defaultIconName()`. Any
            // other `PLACE_TYPE` uses the feature's `PROPERTY_DEFAULT_ICON`, the only entry with
            // no type string.
            d(x9.a_2(false))
            f(x9.a_2(false))
            // `PlaceholderIcon.get()` sits inside `apply`, so it is called again on every
            // recomposition.
            h(x9.c_2(PlaceholderIcon.get()))
            // Priority is taken from each feature's `PROPERTY_PRIORITY` value.
            q(x9.e_2(Y9.a_2.b("PROPERTY_PRIORITY")))
            D(x9.a_2(true))
            z(x9.a_2(false))
            s(x9.a_2(false))
            B(x9.e_2(12.0))
            F(x9.e_2(12.0))
            t(s_2.f)
            A(t_2.f)
            C(x9.c_2(1.5, 0.0))
            // Only search results show their place name as a label.
            v(
                E9.b_2(
                    Z9.a_2.y(
                        Z9.a_2.d(
                            Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                            Y9.a_2.f(true),
                        ),
                        Z9.a_2.f("PROPERTY_PLACE_NAME"),
                        Y9.a_2.d(""),
                    ),
                ),
            )

            // `haloColor` is converted to an ARGB `Int` with `toArgb`.
            x(
                x9.b_2(
                    currentColors.haloColor.toArgb(),
                    null,
                ),
            )
            y(x9.e_2(1.0))
            // Only the `TRAILHEAD` string is paired with a color, so trailheads get
            // `trailheadColor` and every other type, campgrounds and where-to-stay included, gets
            // `campgroundColor`.
            u(
                x9.b_2(
                    Z9.a_2.s(
                        Y9.a_2.b("PLACE_TYPE"),
                        Y9.a_2.d(MapPin.PinType.TRAILHEAD.toString()),
                        Z9.a_2.c(currentColors.trailheadColor),
                        Z9.a_2.c(currentColors.campgroundColor),
                    ),
                ),
            )
            // The font is looked up with the context read at the top.
            w(FontProvider.getFont(context))
        }
    // `o_2.a` receives the builder only after every setter above has run in this pass.
    o_2.a(
        sourceState,
        layerId,
        layerBuilder,
    )
}
