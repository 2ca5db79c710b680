// Stand-in for the Mapbox Maps gestures plugin (com.mapbox.maps.plugin.gestures, not served here; the detectors
// come from the real mapbox-android-gestures): keeps its settings and listeners. No touch reaches a map here, so
// the listeners are only called by code that calls them.
@file:JvmName("GesturesUtils")
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

/**
 * Move, scale and long-click listeners are stored, but no method of this class ever calls them;
 * only map clicks can be sent, through dispatchMapClick.
 */
class GesturesPlugin internal constructor() {
    internal val mapClickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    internal val mapLongClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    internal val scaleListeners = CopyOnWriteArrayList<OnScaleListener>()

    var settings: GesturesSettings = GesturesSettings.Builder().build()
        private set

    /**
     * This is only stored and nothing here reads it, whereas in the SDK a set focal point fixes
     * the centre of zoom and rotate gestures.
     */
    var focalPoint: ScreenCoordinate? = null

    /**
     * This and the rotate and pitch switches rebuild the whole settings object. No gesture reads
     * the flag here, whereas the SDK ignores that gesture when the flag is off.
     */
    var scrollEnabled: Boolean
        get() = settings.scrollEnabled
        set(value) { settings = settings.toBuilder().also { it.scrollEnabled = value }.build() }

    var rotateEnabled: Boolean
        get() = settings.rotateEnabled
        set(value) { settings = settings.toBuilder().also { it.rotateEnabled = value }.build() }

    var pitchEnabled: Boolean
        get() = settings.pitchEnabled
        set(value) { settings = settings.toBuilder().also { it.pitchEnabled = value }.build() }

    fun updateSettings(block: GesturesSettings.Builder.() -> Unit) {
        settings = settings.toBuilder().apply(block).build()
    }

    fun addOnMapClickListener(listener: OnMapClickListener) { mapClickListeners.add(listener) }
    fun removeOnMapClickListener(listener: OnMapClickListener) { mapClickListeners.remove(listener) }
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) { mapLongClickListeners.add(listener) }
    fun removeOnMapLongClickListener(listener: OnMapLongClickListener) { mapLongClickListeners.remove(listener) }
    fun addOnMoveListener(listener: OnMoveListener) { moveListeners.add(listener) }
    fun removeOnMoveListener(listener: OnMoveListener) { moveListeners.remove(listener) }
    fun addOnScaleListener(listener: OnScaleListener) { scaleListeners.add(listener) }
    fun removeOnScaleListener(listener: OnScaleListener) { scaleListeners.remove(listener) }

    /** Sends a click at [point] to the listeners, newest first, until one handles it (as the SDK does on a tap). */
    fun dispatchMapClick(point: Point): Boolean = mapClickListeners.reversed().any { it.onMapClick(point) }
}

val MapView.gestures: GesturesPlugin
    get() = mapboxMap.gesturesPlugin

/** The gestures plugin of the map's view (the SDK reaches it through the map's plugin delegate). */
private val MapboxMap.gestures: GesturesPlugin
    get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) = gestures.addOnMapClickListener(listener)
fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) = gestures.removeOnMapClickListener(listener)
fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) = gestures.addOnMapLongClickListener(listener)
fun MapboxMap.removeOnMapLongClickListener(listener: OnMapLongClickListener) = gestures.removeOnMapLongClickListener(listener)
fun MapboxMap.addOnMoveListener(listener: OnMoveListener) = gestures.addOnMoveListener(listener)
fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) = gestures.removeOnMoveListener(listener)
fun MapboxMap.addOnScaleListener(listener: OnScaleListener) = gestures.addOnScaleListener(listener)
fun MapboxMap.removeOnScaleListener(listener: OnScaleListener) = gestures.removeOnScaleListener(listener)
fun MapboxMap.getGesturesPlugin(): GesturesPlugin = gestures
