// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK, not served here): holds one loaded style, draws nothing.
package com.mapbox.maps

class MapboxMap internal constructor() : MapboxStyleManager() {
    private val style = Style()

    /** The style is always loaded here, so the callback runs at once. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        onStyleLoaded.onStyleLoaded(style)
    }
}
