package app.map5

import aa.c_2
import app.mapper.q_2
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.StyleObjectInfo
import Ar.O_2

class ParkLayerHider() {
   suspend fun runWithMapView(scope: O_2, mapView: MapView) {
      mapView.getMapboxMap().getStyle { style ->
         val styleLayers = style.styleLayers;
         val parkLyrIds = ArrayList<StyleObjectInfo>()
         for (styleObjectInfo in styleLayers) {
            // Case-insensitive prefix match, so ids like "park-fill" and "Parks" are both
            // collected.
            if (styleObjectInfo.id.startsWith("PARK", true)) {
               parkLyrIds.add(styleObjectInfo)
            }
         }
         val parkLyrIds2 = parkLyrIds.iterator();
         // The loop ends only through the return, after every collected id is handled.
         while (true) {
            if (parkLyrIds2.hasNext()) {
               val id = parkLyrIds2.next().id;
               val id2: String = id;
               var layer = c_2.d(style, id2)
               // Only layers of the expected type are changed; others are logged.
               var styleLayerWrapper: q_2? = if (layer is q_2) layer else null
               if (styleLayerWrapper == null) {
                  MapboxLogger.logW("Mbgl-LayerUtils", "Given layerId = " + id2 + " is not requested type in Layer")
               }
               if (styleLayerWrapper != null) {
                  // Every matching layer of the expected type gets the same 0.0 argument.
                  styleLayerWrapper.G(0.0)
               }
            } else {
               return@getStyle
            }
         }
      }
   }
}
