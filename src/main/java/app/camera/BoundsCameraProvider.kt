/*
 * Defines a camera provider that turns CoordinateBounds into CameraOptions, using a map fetched
 * through mapProvider and a single padding value for all four edges.
 */
package app.camera

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap

/**
 * Extends CameraProvider by allowing bounds-based camera construction.
 */
interface BoundsCameraProvider : CameraProvider {
    val mapProvider: () -> Any?
    val padding: Double
    /**
     * Callers must pass a CoordinateBounds, and mapProvider must return a MapboxMap; otherwise a
     * cast fails.
     */
    override fun toCameraOptions(obj: Any): CameraOptions = getCameraOptions(obj as CoordinateBounds)
    fun getCameraOptions(points: CoordinateBounds): CameraOptions =
        boundsToCameraOptions(mapProvider() as MapboxMap, points)
}
