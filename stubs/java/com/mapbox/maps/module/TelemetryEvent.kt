// Stand-in for com.mapbox.maps.module.TelemetryEvent (Mapbox Maps SDK, not served here): a named event, sent nowhere.
package com.mapbox.maps.module

class TelemetryEvent private constructor(val name: String) {
    companion object {
        fun create(name: String): TelemetryEvent = TelemetryEvent(name)
    }
}
