// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK, not served here): a plain FrameLayout that draws no map.
// It holds its MapboxMap, the location and gestures plugins and the view annotations the app adds.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap: MapboxMap = MapboxMap()

    internal val locationPlugin = LocationComponentPlugin()

    val viewAnnotationManager: ViewAnnotationManager = ViewAnnotationManager(this)

    var isDestroyed: Boolean = false
        private set

    var isStarted: Boolean = false
        private set

    @Deprecated("Use mapboxMap", ReplaceWith("mapboxMap"))
    @JvmName("getMapboxMapDeprecated")
    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            mapboxMap.width = w.toDouble()
            mapboxMap.height = h.toDouble()
        }
    }

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }

    fun onLowMemory() {}

    fun onDestroy() {
        isDestroyed = true
    }
}
