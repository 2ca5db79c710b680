/*
 * Configures the roads pin layer, which takes only features whose `PLACE_TYPE` equals the `ROADS`
 * type string and picks their icon from the AR and search result flags. The remembered builder is
 * reconfigured on every recomposition, then passed with the source and layer id to `o_2.a`.
 */
package priority.layers

import F9.o_2
import F9.p_2
import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.map.pins.PinIcons
import app.map.pins.PlaceholderIcon
import app.map5.MapPin

@Composable
fun drawRoadsPriorityLayer(
    sourceState: h_2,
    layerId: String = "roads-priority-layer",
) {
    val layerBuilder =
        remember { p_2() }.apply {
            // The filter compares `PLACE_TYPE` directly instead of calling
            // `MapPriorityLayers.buildPriorityFilter`, so roads are not selected by style id.
            c(
                E9.a_2(
                    Z9.a_2.d(
                        Z9.a_2.f("PLACE_TYPE"),
                        Y9.a_2.d(MapPin.PinType.ROADS.toString()),
                    ),
                ),
            )

            // AR places get their own icon; search results fall back to the medium icon.
            g(
                E9.c_2(
                    Z9.a_2.y(
                        Z9.a_2.d(Z9.a_2.f("PROPERTY_AR_PLACE"), Y9.a_2.f(true)),
                        Y9.a_2.d(PinIcons.iconName(MapPin.PinType.ROADS, true)),
                        Z9.a_2.y(
                            Z9.a_2.d(
                                Z9.a_2.f("PROPERTY_IS_SEARCH_RESULT_LOCATION"),
                                Y9.a_2.f(true),
                            ),
                            Y9.a_2.d("icon-roads-medium"),
                            Y9.a_2.d(PinIcons.defaultIconName()),
                        ),
                    ),
                ),
            )
            // Unlike the medium layer, `d` gets `true` here.
            d(x9.a_2(true))
            f(x9.a_2(false))
            j(x9.e_2(0.0))
            h(x9.c_2(PlaceholderIcon.get()))
            r(F9.r_2.e)
        }
    o_2.a(sourceState, layerId, layerBuilder)
}
