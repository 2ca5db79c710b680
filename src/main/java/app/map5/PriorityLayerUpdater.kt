/*
 * Shows or hides a fixed family of priority layers based on mapParams.hiddenLayer. The visibility
 * is chosen before the style is requested. Inside the style callback, every layer whose id starts
 * with one of seven prefixes, ignoring case, is collected. Each collected symbol layer gets that
 * visibility, and a layer of any other type is logged as a warning and left as it was.
 */
package app.map5

import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.StyleObjectInfo
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import kotlinx.coroutines.CoroutineScope

class PriorityLayerUpdater(mapParams: MapParams) {
   suspend fun runWithMapView(scope: CoroutineScope, mapView: MapView) {
      // hiddenLayer is read once here, before getStyle, and the lambda uses this captured value:
      // true gives NONE and false gives VISIBLE.
      var priorityLevel: Visibility
      if (this.mapParams.hiddenLayer) {
         priorityLevel = Visibility.NONE
      } else {
         priorityLevel = Visibility.VISIBLE
      }
      mapView.getMapboxMap().getStyle { style ->
         val allStyleLayerIds = style.styleLayers;
         val updatedPriorityLayers = ArrayList<StyleObjectInfo>()
         for (styleObjectInfo in allStyleLayerIds) {
            val id: String = styleObjectInfo.id
            // Matching is by prefix, so "high-priority-layer-2" qualifies.
            // "highest-priority-layer" needs its own prefix, since "high-priority-layer" is not a
            // prefix of it.
            if ((id.startsWith("low-priority-layer", true)) ||
                  (id.startsWith("medium-priority-layer", true)) ||
                  (id.startsWith("high-priority-layer", true)) ||
                  (id.startsWith("highest-priority-layer", true)) ||
                  (id.startsWith("roads-priority-layer", true)) ||
                  (id.startsWith("favorite-priority-layer", true)) ||
                  (id.startsWith("search-result-priority-layer", true))) {
               updatedPriorityLayers.add(styleObjectInfo)
            }
         }
         val updatedPriorityLayersIterator = updatedPriorityLayers.iterator();
         // The loop ends by returning from the style lambda once every collected layer has been
         // handled.
         while (true) {
            if (updatedPriorityLayersIterator.hasNext()) {
               val layerId: String = updatedPriorityLayersIterator.next().id
               var layer = style.getLayer(layerId)
               // Only layers of the expected type are changed; others are logged.
               var styleLayerWrapper: SymbolLayer? = if (layer is SymbolLayer) layer else null
               if (styleLayerWrapper == null) {
                  MapboxLogger.logW("Mbgl-LayerUtils", "Given layerId = " + layerId + " is not requested type in Layer")
               }
               if (styleLayerWrapper != null) {
                  styleLayerWrapper.visibility(priorityLevel)
               }
            } else {
               return@getStyle
            }
         }
      }
   }

   private var mapParams: MapParams = mapParams
}
