/*
 * Hides icons on park layers. Inside the style callback it collects every layer whose id starts
 * with "PARK", ignoring case, and sets each matching symbol layer's icon opacity to 0. A layer of
 * any other type only produces a warning log and is left unchanged.
 */
package app.map5

import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.StyleObjectInfo
import kotlinx.coroutines.CoroutineScope

class ParkLayerHider() {
   suspend fun runWithMapView(scope: CoroutineScope, mapView: MapView) {
      mapView.getMapboxMap().getStyle { style ->
         val styleLayers = style.styleLayers;
         val parkLyrIds = ArrayList<StyleObjectInfo>()
         for (styleObjectInfo in styleLayers) {
            // The match ignores case and only checks the start, so ids such as "park-trails" or
            // "parking" both qualify.
            if (styleObjectInfo.id.startsWith("PARK", true)) {
               parkLyrIds.add(styleObjectInfo)
            }
         }
         val parkLyrIdsIterator = parkLyrIds.iterator();
         // The loop ends by returning from the style lambda once the iterator has no more layers.
         while (true) {
            if (parkLyrIdsIterator.hasNext()) {
               val id = parkLyrIdsIterator.next().id;
               var layer = style.getLayer(id)
               // Only layers of the expected type are changed; others are logged.
               var styleLayerWrapper: SymbolLayer? = if (layer is SymbolLayer) layer else null
               if (styleLayerWrapper == null) {
                  MapboxLogger.logW("Mbgl-LayerUtils", "Given layerId = " + id + " is not requested type in Layer")
               }
               if (styleLayerWrapper != null) {
                  // An opacity of 0.0 makes the icons fully transparent while the layer itself
                  // stays in the style.
                  styleLayerWrapper.iconOpacity(0.0)
               }
            } else {
               return@getStyle
            }
         }
      }
   }
}
