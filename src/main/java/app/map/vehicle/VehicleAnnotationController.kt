/*
 * Keeps one Mapbox view annotation per vehicle, keyed by vehicle id, in step with the latest
 * vehicle list. Each syncAnnotations call takes the full current list. It first drops everything
 * if the map view changed. It then removes annotations whose ids are gone, and adds views built by
 * VehicleViewFactory for new ids or moves existing views to their new point. removeAll empties
 * both the map and the local table and forgets the map view.
 */
package app.map.vehicle

import android.content.Context
import android.widget.FrameLayout
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.annotationAnchors
import com.mapbox.maps.viewannotation.geometry
import map.view.MapProvider.GtfsOverlay.Vehicle

class VehicleAnnotationController(context: Context) {
    private val viewFactory = VehicleViewFactory(context)
    /**
     * Maps vehicle id to the view placed for it; must mirror what is on the map view's annotation
     * manager.
     */
    private val annotations = mutableMapOf<String, Entry>()
    /**
     * The map the annotations currently live on; null until the first sync or after removeAll.
     */
    private var mapView: MapView? = null

    fun syncAnnotations(mapView: MapView, vehicles: List<Vehicle>) {
        // Annotations belong to one map view, so switching maps removes them from the old one
        // before adopting the new.
        if (this.mapView != mapView) {
            removeAll()
            this.mapView = mapView
        }

        // Removal runs before adding so vehicles that left the list drop off; the iterator's
        // remove is used to avoid concurrent modification.
        val currentKeys = vehicles.asSequence().map(::vehicleKey).toSet()
        val iterator = annotations.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next().value
            if (!currentKeys.contains(entry.id)) {
                mapView.viewAnnotationManager.removeViewAnnotation(entry.view)
                iterator.remove()
            }
        }

        vehicles.forEach { vehicle ->
            val key = vehicleKey(vehicle)
            val options = ViewAnnotationOptions.Builder()
                .geometry(vehicle.point)
                .allowOverlap(true)
                .ignoreCameraPadding(true)
                .annotationAnchors { anchor(ViewAnnotationAnchor.CENTER) }
                .build()

            val existing = annotations[key]
            // If an id appears twice in the list, the second occurrence takes the update branch,
            // so the last point wins.
            if (existing == null) {
                val view = viewFactory.createView(vehicle).also(::ensureLayoutParams)
                mapView.viewAnnotationManager.addViewAnnotation(view, options)
                annotations[key] = Entry(key, view)
            } else {
                mapView.viewAnnotationManager.updateViewAnnotation(existing.view, options)
            }
        }
    }

    fun removeAll() {
        // With no map view attached there is nothing placed, so nothing is cleared.
        val view = mapView ?: return
        annotations.values.forEach { entry ->
            view.viewAnnotationManager.removeViewAnnotation(entry.view)
        }
        annotations.clear()
        mapView = null
    }

    /**
     * Gives views without layout params a WRAP_CONTENT size before they are added to the map.
     */
    private fun ensureLayoutParams(view: android.view.View) {
        if (view.layoutParams == null) {
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    private fun vehicleKey(vehicle: Vehicle): String = vehicle.id

    private data class Entry(
        val id: String,
        val view: android.view.View,
    )
}
