/*
 * Builds CameraOptions for camera providers, either by fitting bounds on the map or from a single
 * point, then runs the provider's cameraState step on the builder.
 */
package app.camera

import app.map.MapDelegate.Companion.cameraForBounds
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap

fun BoundsCameraProvider.boundsToCameraOptions(map: MapboxMap, points: CoordinateBounds): CameraOptions {
    val padding = padding
    // The one padding value is used for the top, left, bottom and right insets.
    return map.cameraForBounds(
        points,
        padding = EdgeInsets(padding, padding, padding, padding)
    ).let {
        // Center on the middle of the bounds before applying the camera state
        it.toBuilder()
            .center(points.center())
            .let(cameraState)
            .build()
    }
}

/**
 * No map is needed for a point: only the center is set before cameraState runs.
 */
fun CameraOptionsProvider.pointToCameraOptions(point: Point): CameraOptions =
    CameraOptions.Builder()
        .center(point)
        .let(cameraState)
        .build()
