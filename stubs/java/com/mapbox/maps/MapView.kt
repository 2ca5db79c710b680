// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK, not served here): a plain FrameLayout that draws no map.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val mapboxMap: MapboxMap = MapboxMap()

    var isDestroyed: Boolean = false
        private set

    @Deprecated("Use mapboxMap", ReplaceWith("mapboxMap"))
    @JvmName("getMapboxMapDeprecated")
    fun getMapboxMap(): MapboxMap = mapboxMap

    fun onDestroy() {
        isDestroyed = true
    }
}
