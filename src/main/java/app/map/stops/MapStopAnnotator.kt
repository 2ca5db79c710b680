/*
 * Places a clickable label beside each transit stop on a Mapbox map as a view annotation, and
 * shows or hides the whole set by camera zoom. attach binds to a MapView, rebuilds the label list
 * from the given stops, then applies the zoom-12 threshold; each later camera change applies it
 * again. The attached flag records whether the stored labels are currently added to the map's view
 * annotation manager, so adds and removes happen once per crossing of the threshold. detach
 * cancels the camera subscription, removes the labels and drops the map and factory references.
 */
package app.map.stops

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.map5.dpToPx
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.annotationAnchors
import com.mapbox.maps.viewannotation.geometry
import map.view.MapProvider.GtfsOverlay.Stop as Stop2

class MapStopAnnotator(context: Context) {

    /**
     * Pairs a label view with the options it is added with, so the same view can be removed and
     * re-added as zoom crosses the threshold.
     */
    private data class DetailsEntry(
        val view: View,
        val options: ViewAnnotationOptions
    )

    /**
     * Horizontal gap in pixels between a stop point and its left-anchored label.
     */
    private val anchorOffset = dpToPx(10, context)
    private val annotations = mutableListOf<DetailsEntry>()

    private var mapView: MapView? = null
    private var cameraSubscription: Cancelable? = null
    private var labelFactory: StopLabelFactory? = StopLabelFactory(context)
    /**
     * True only while the entries in annotations are added to the map; guards against adding a
     * view twice or removing one that is absent.
     */
    private var attached: Boolean = false

    /**
     * With the same MapView as before, the camera subscription is kept and only the labels are
     * replaced; a different MapView first runs detach and subscribes anew.
     */
    fun attach(mapView: MapView, stops: List<Stop2>, dotsHidden: Boolean) {
        val currentMapView = this.mapView
        if (currentMapView != mapView) {
            detach()
            // detach nulls the factory, so a rebind creates one from the new map's context; on the
            // first attach detach returns early and the constructor's factory stays.
            if (labelFactory == null) {
                labelFactory = StopLabelFactory(mapView.context)
            }
            this.mapView = mapView
            this.cameraSubscription = mapView.mapboxMap.subscribeCameraChanged {
                onCameraChanged(mapView, it)
            }
        }
        // Clears the previous stops' labels, from the map if shown, before new ones are built.
        removeAnnotations(mapView)
        stops.forEach { stop ->
            val labelFactory = labelFactory
            if (labelFactory != null) {
                val labelView = labelFactory.createLabel(
                    stop.title,
                    stop.routesMetadata,
                    !dotsHidden,
                    stop.onClick
                ) ?: return@forEach
                // A LEFT anchor with a positive offsetX puts the label's left edge anchorOffset
                // pixels to the right of the stop point; overlapping labels are not allowed to
                // draw on top of each other.
                val options = ViewAnnotationOptions.Builder()
                    .geometry(stop.point)
                    .allowOverlap(false)
                    .ignoreCameraPadding(true)
                    .annotationAnchors {
                        anchor(ViewAnnotationAnchor.LEFT)
                        offsetX(anchorOffset.toDouble())
                    }
                    .build()
                annotations.add(
                    DetailsEntry(
                        view = labelView,
                        options = options
                    )
                )
            }
        }
        // Applied at once because no camera event may follow: at zoom 11.5 the labels are built
        // but added only when the camera reaches 12.
        val zoom = mapView.mapboxMap.cameraState.zoom
        setAnnotationsVisible(mapView, zoom >= 12.0)
    }

    /**
     * No-op when not bound to a map.
     */
    fun detach() {
        val mapView = this.mapView ?: return
        cameraSubscription?.cancel()
        cameraSubscription = null
        removeAnnotations(mapView)
        this.mapView = null
        labelFactory = null
        attached = false
    }

    private fun onCameraChanged(mapView: MapView, eventData: CameraChanged) {
        val zoom = mapView.mapboxMap.cameraState.zoom
        // Stop labels are only shown from zoom level 12 on.
        val visible = zoom >= 12.0
        setAnnotationsVisible(mapView, visible)
    }

    /**
     * Acts only on a change of state: repeated events at zoom 13 add nothing after the first, and
     * events below 12 remove only once.
     */
    private fun setAnnotationsVisible(mapView: MapView, nowVisible: Boolean) {
        if (nowVisible) {
            if (attached == false) {
                annotations.forEach { entry ->
                    ensureLayoutParams(entry.view)
                    mapView.viewAnnotationManager.addViewAnnotation(entry.view, entry.options)
                }
                attached = true
            }
        } else {
            if (attached) {
                annotations.forEach { entry ->
                    mapView.viewAnnotationManager.removeViewAnnotation(entry.view)
                }
                attached = false
            }
        }
    }

    /**
     * Removes views from the map only if they were added; the list is cleared and attached reset
     * either way.
     */
    private fun removeAnnotations(mapView: MapView) {
        if (attached) {
            annotations.forEach { entry ->
                mapView.viewAnnotationManager.removeViewAnnotation(entry.view)
            }
        }
        annotations.clear()
        attached = false
    }

    private fun ensureLayoutParams(view: View) {
        if (view.layoutParams == null) {
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }


}
