// Stand-in for com.mapbox.maps.ScreenCoordinate / EdgeInsets / ScreenBox (Mapbox Maps SDK, not served here).
package com.mapbox.maps

data class ScreenCoordinate(val x: Double, val y: Double)

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

data class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)
