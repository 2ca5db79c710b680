/*
 * Gives a composable entry point that passes a Mapbox map to the inherited bindInteractions.
 */
package mapbox.compose.standardstyle

import androidx.compose.runtime.Composable
import com.mapbox.maps.MapboxMap
import mapbox.compose.style.BaseStyleInteractions

class StandardStyleInteractionsBinder : BaseStyleInteractions() {

    @Composable
    fun bindTo(mapboxMap: MapboxMap) {
        bindInteractions(mapboxMap)
    }
}
