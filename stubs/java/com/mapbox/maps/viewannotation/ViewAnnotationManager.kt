// Stand-in for com.mapbox.maps.viewannotation.ViewAnnotationManager and its builder extensions (Mapbox Maps SDK,
// not served here): annotation views become children of the MapView and keep their options.
package com.mapbox.maps.viewannotation

import android.view.View
import android.view.ViewGroup
import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val options = LinkedHashMap<View, ViewAnnotationOptions>()

    val annotations: Map<View, ViewAnnotationOptions>
        get() = options

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        this.options[view] = options
        (view.parent as? ViewGroup)?.removeView(view)
        // The view is added as a plain child of the map view. It is laid out only by the map
        // view's own layout, not placed at the annotated geometry as the SDK does.
        mapView.addView(view)
    }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions): Boolean {
        if (view !in this.options) return false
        this.options[view] = options
        return true
    }

    fun removeViewAnnotation(view: View): Boolean {
        val removed = options.remove(view) != null
        if (removed) mapView.removeView(view)
        return removed
    }

    fun removeAllViewAnnotations() {
        options.keys.toList().forEach { removeViewAnnotation(it) }
    }

    fun getViewAnnotationOptions(view: View): ViewAnnotationOptions? = options[view]
}

fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry): ViewAnnotationOptions.Builder = annotatedFeature(geometry)

fun ViewAnnotationOptions.Builder.annotationAnchors(
    vararg blocks: ViewAnnotationAnchorConfig.Builder.() -> Unit
): ViewAnnotationOptions.Builder = variableAnchors(blocks.map { ViewAnnotationAnchorConfig.Builder().apply(it).build() })

fun ViewAnnotationOptions.Builder.annotationAnchors(
    block: ViewAnnotationAnchorConfig.Builder.() -> Unit
): ViewAnnotationOptions.Builder = variableAnchors(listOf(ViewAnnotationAnchorConfig.Builder().apply(block).build()))
