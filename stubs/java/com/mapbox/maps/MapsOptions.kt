// Stand-in for the Mapbox Maps SDK maps options (not served here): keeps the base URL it is given.
package com.mapbox.maps

import com.mapbox.common.MapboxOptions

class MapsOptions internal constructor() {
    var baseUrl: String? = null
}

private val MAPS_OPTIONS = MapsOptions()

val MapboxOptions.mapsOptions: MapsOptions
    get() = MAPS_OPTIONS
