/*
 * Sets up the search result pins on one source. First come a text layer for location names and an
 * icon collision layer, then the remembered icon layer filtered to the search result style. Each
 * listed `PinType` maps straight to its medium icon, with no AR branch. The builder is
 * reconfigured on each recomposition before going to `o_2.a`.
 */
package priority.layers

import F9.o_2
import F9.p_2
import M9.h_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.map.pins.LocationNameLayer
import app.map.pins.PlaceholderIcon
import app.map5.MapPin
import app.map5.MapPriorityLayers
import mapLayers.LocationLayer

@Composable
fun drawSearchResultPriorityLayer(
    sourceState: h_2,
    layerId: String = "search-result-priority-layer",
) {
    // The text layer id is fixed and does not follow the `layerId` argument.
    LocationNameLayer.drawLocationName(
        sourceState,
        "search-result-text-priority-layer",
    )

    LocationLayer.addIconCollisionLayer(sourceState)
    val layerBuilder =
        remember { p_2() }.apply {
            c(
                E9.a_2(
                    MapPriorityLayers.buildPriorityFilter(
                        MapPin.Styles.PinStyle.SearchResultStyle.styleId,
                    ),
                ),
            )
            // Six `PinType` strings are each paired with a medium icon name; a type not listed
            // uses the feature's `PROPERTY_DEFAULT_ICON`.
            g(
                E9.c_2(
                    Z9.a_2.s(
                        Z9.a_2.f("PLACE_TYPE"),
                        Y9.a_2.d(MapPin.PinType.VISITOR_CENTER.toString()),
                        Y9.a_2.d("icon-visitor_center-medium"),
                        Y9.a_2.d(MapPin.PinType.PLACE.toString()),
                        Y9.a_2.d("icon-place-medium"),
                        Y9.a_2.d(MapPin.PinType.CAMPGROUND.toString()),
                        Y9.a_2.d("icon-campground-medium"),
                        Y9.a_2.d(MapPin.PinType.WHERE_TO_STAY.toString()),
                        Y9.a_2.d("icon-where_to_stay-medium"),
                        Y9.a_2.d(MapPin.PinType.TRAILHEAD.toString()),
                        Y9.a_2.d("icon-trailhead-medium"),
                        Y9.a_2.d(MapPin.PinType.WHAT_TO_SEE.toString()),
                        Y9.a_2.d("icon-what_to_see-medium"),
                        Z9.a_2.f("PROPERTY_DEFAULT_ICON"),
                    ),
                ),
            )
            d(x9.a_2(true))
            f(x9.a_2(false))
            j(x9.e_2(0.0))
            // Unlike the medium layer, `PROPERTY_PRIORITY` is combined with the constant -1.0
            // before being passed on.
            q(x9.e_2(Z9.a_2.u(Z9.a_2.f("PROPERTY_PRIORITY"), Y9.a_2.c(-1.0))))
            r(F9.r_2.e)
        }
    o_2.a(sourceState, layerId, layerBuilder)
}
