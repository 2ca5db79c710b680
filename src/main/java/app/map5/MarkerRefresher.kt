/*
 * Re-applies the feature selection for the pin that mapState currently marks as selected, and does
 * nothing when no pin is selected.
 */
package app.map5

import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope as O_2
import androidx.compose.runtime.MutableState as a1_2

class MarkerRefresher(mapState: MapState, pins: List<Any?>, selectedState: a1_2<Boolean?>, mapParams: MapParams?, markerState: a1_2<Boolean?>) {
   suspend fun runWithMapView(scope: O_2, mapView: MapView) {
      val selectedPin = mapState.selectedPin ?: return ;
      // Runs only with a non-null pin; mapParams may be null and is passed on unchanged.
      selectFeatureForPlace(pins, selectedState, mapParams, markerState, selectedPin)
   }

   private val mapState: MapState = mapState
   private val pins: List<Any?> = pins
   private val selectedState: a1_2<Boolean?> = selectedState
   private val mapParams: MapParams? = mapParams
   private val markerState: a1_2<Boolean?> = markerState
}
