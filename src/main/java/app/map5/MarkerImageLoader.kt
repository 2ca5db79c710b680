/*
 * Adds each pin's default marker bitmap to the map style so markers can refer to it by a string
 * id. Pins without a marker icon, or whose default bitmap is null, are skipped.
 */
package app.map5

import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope

class MarkerImageLoader(mapState: MapState) {
   suspend fun runWithMapView(scope: CoroutineScope, mapView: MapView) {
      mapView.getMapboxMap().getStyle { style ->
         val pins = this.mapState.pins; val pinsWithIcon = ArrayList<MapPin>();
         // The pin list is read inside the callback, so it is whatever mapState holds when the
         // style is delivered.
         for (pin in pins) {
            if (pin.markerIcon != null) {
               pinsWithIcon.add(pin)
            }
         };
         val markerIcons = pinsWithIcon.iterator();
         while (markerIcons.hasNext()) {
            val bitmap = markerIcons.next().markerIcon?.defaultIcon;
            if (bitmap == null) continue;
            // Images are keyed by the bitmap's hash code and added only once.
            val iconId = bitmap.hashCode().toString();
            // When two bitmaps give the same hash-code id, the later one is not added and the
            // first stays in the style.
            if (style.getStyleImage(iconId) == null) {
               style.addImage(iconId, bitmap)
            }
         }
      }
   }

   private var mapState: MapState = mapState
}
