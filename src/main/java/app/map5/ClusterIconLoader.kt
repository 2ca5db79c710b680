/*
 * Registers map style images once a style is available. It first runs the feature selection over
 * the cluster list when nothing is selected and clustering is on. Inside the style callback, it
 * then adds the four cluster icon bitmaps when cluster icons are enabled, and turns each pin icon
 * resource into a bitmap added under its icon-map key. All inputs arrive through the constructor
 * and sit in private fields that runWithMapView reads; the scope argument is not used here.
 */
package app.map5

import android.content.Context
import android.graphics.Bitmap
import app.map.pin.ClusterIconFactory
import app.map.pins.PinIcons
import com.mapbox.maps.MapView
import E1.d_2
import E1.h_2
import kotlinx.coroutines.CoroutineScope as O_2
import androidx.compose.runtime.MutableState as a1_2

class ClusterIconLoader(mapState: MapState, mapParams: MapParams, clusterState: a1_2<Boolean?>, clusterList: List<Any?>, markerState: a1_2<Boolean?>, onClusterClick: (MapPinCluster) -> Unit, onMarkerClick: (MapPin) -> Unit, clusterIconState: ClusterIconFactory.ClusterIcons, context: Context, density: d_2) {
   suspend fun runWithMapView(scope: O_2, mapView: MapView) {
      // The selection step is called before getStyle is requested, so it does not depend on the
      // style callback.
      if ((!this.mapState.hasSelection) && (this.mapParams.clusterEnabled)) {
         selectFeatureByAsset(clusterState, clusterList, mapParams, markerState, onClusterClick, onMarkerClick)
      }
      mapView.getMapboxMap().getStyle { style ->
         var clusterIconState = clusterIcons
         var context = context
         var density = density

         // Only an explicit true adds the cluster images; false, or null if the type allows it,
         // leaves them out.
         if (mapParams.useClusterIcons == true) {
            style.addImage("default-cluster-icon-id", clusterIconState.defaultClusterIcon)
            style.addImage("expanded-cluster-icon-id", clusterIconState.expandedClusterIcon)
            style.addImage("disabled-cluster-icon-id", clusterIconState.disabledClusterIcon)
            style.addImage("expanded-disabled-cluster-icon-id", clusterIconState.expandedDisabledClusterIcon)
         }
         // Pin icons are added only when the first one is not yet in the style.
         val iconId = PinIcons.getIconMap().keys.firstOrNull();
         if ((iconId != null) && (style.getStyleImage(iconId) == null)) {
            val entriesIterator = PinIcons.getIconMap().entries.iterator();
            while (entriesIterator.hasNext()) {
               val entries = entriesIterator.next();
               // Each icon-map value is taken as a resource number, and an entry whose drawable
               // comes back null is skipped without adding an image.
               val drawable = V1.b_2.f(context, (entries.value as Number).toInt())
               if (drawable == null) continue;
               var bitmap: Bitmap?
               when ((entries.key as String)) {
                  "icon-park-medium" -> {
                     // The same scaled value is passed twice, so "icon-park-medium" gets equal
                     // dimensions built from 24.
                     val width = density.C1(h_2.o(24.0f)).toInt();
                     val width3 = width;
                     bitmap = Z1.b_2.b(drawable, width, width3, null, 4, null)
                  }
                  "icon-park-selected" -> {
                     // "icon-park-selected" gets two different scaled values, built from 44 and
                     // 60; every other key passes 0, 0 and a different trailing argument.
                     bitmap = Z1.b_2.b(drawable, density.C1(h_2.o(44.0f)).toInt(), density.C1(h_2.o(60.0f)).toInt(), null, 4, null)
                  }
                  else -> bitmap = Z1.b_2.b(drawable, 0, 0, null, 7, null)
               }
               // A null bitmap leaves that key out of the style, while the loop goes on with the
               // next entry.
               if (bitmap != null) {
                  val key = (entries.key as String);
                  style.addImage(key, bitmap)
               }
            }
         }
      }
   }

   private val clusterIcons: ClusterIconFactory.ClusterIcons = clusterIconState
   private val clusterList: List<Any?> = clusterList
   private val clusterState: a1_2<Boolean?> = clusterState
   private val context: Context = context
   private val density: d_2 = density
   private val mapParams: MapParams = mapParams
   private val mapState: MapState = mapState
   private val markerState: a1_2<Boolean?> = markerState
   private val onClusterClick: (MapPinCluster) -> Unit = onClusterClick
   private val onMarkerClick: (MapPin) -> Unit = onMarkerClick
}
