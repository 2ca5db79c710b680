// Stand-in for com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings (Mapbox Maps SDK,
// not served here): the settings the app sets.
package com.mapbox.maps.plugin.locationcomponent.generated

data class LocationComponentSettings(val enabled: Boolean, val pulsingEnabled: Boolean) {
    fun toBuilder(): Builder = Builder().also { it.enabled = enabled; it.pulsingEnabled = pulsingEnabled }

    class Builder {
        var enabled: Boolean = false
        var pulsingEnabled: Boolean = false
        fun build(): LocationComponentSettings = LocationComponentSettings(enabled, pulsingEnabled)
    }
}
