// Stand-in for com.mapbox.maps.MapboxStyleException (Mapbox Maps SDK, not served here).
package com.mapbox.maps

class MapboxStyleException(message: String) : RuntimeException(message)
