// Stand-in for the Mapbox Maps location component plugin (com.mapbox.maps.plugin.locationcomponent, not served
// here): keeps its settings and listeners; the app's own location code feeds it nothing, so the indicator never moves.
@file:JvmName("LocationComponentUtils")
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

class LocationComponentPlugin internal constructor() {
    /**
     * Only the enabled and pulsing switches exist here, so an updateSettings block can set no more
     * than these two. The SDK's settings also carry the puck and its other options.
     */
    private var settings = LocationComponentSettings(enabled = false, pulsingEnabled = false)
    private val positionListeners = CopyOnWriteArrayList<OnIndicatorPositionChangedListener>()
    private val bearingListeners = CopyOnWriteArrayList<OnIndicatorBearingChangedListener>()

    var enabled: Boolean
        get() = settings.enabled
        set(value) { settings = settings.copy(enabled = value) }

    var pulsingEnabled: Boolean
        get() = settings.pulsingEnabled
        set(value) { settings = settings.copy(pulsingEnabled = value) }

    fun getSettings(): LocationComponentSettings = settings

    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        settings = settings.toBuilder().apply(block).build()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) { positionListeners.add(listener) }
    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) { positionListeners.remove(listener) }
    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) { bearingListeners.add(listener) }
    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) { bearingListeners.remove(listener) }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin

fun MapView.getLocationComponent(): LocationComponentPlugin = locationPlugin
