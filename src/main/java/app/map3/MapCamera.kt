/*
 * Moves a Mapbox camera to show a list of points. One point uses the single-point provider's
 * camera, and several points are fitted through the group provider. The animated variants go
 * through flyTo with the provider's style and animator listener, while setCameraToPoints and
 * setCameraToBounds jump straight there. Every entry point ignores an empty list.
 */
package app.map3

import app.camera.BoundsCameraProvider
import app.camera.CameraProvider
import app.map.util.PointBoundsUtil
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.util.isEmpty

fun MapView.fitPointsOrSingle(
    points: List<Point>,
    single: CameraProvider,
    group: BoundsCameraProvider? = null
) {
    if (points.isEmpty()) return
    // Several points without a group provider fall back to the first point, e.g. three points and
    // a null group center on points[0].
    if (points.size > 1 && group != null) {
        val bounds = PointBoundsUtil.toCoordinateBounds(points)
        val cameraOptions = group.getCameraOptions(bounds)
        mapboxMap.flyTo(
            cameraOptions,
            group.getMapStyle(),
            group.getAnimatorListener()
        )
    }  else {
        mapboxMap.flyTo(
            single.toCameraOptions(points.first()),
            single.getMapStyle(),
            single.getAnimatorListener()
        )
    }
}

fun MapboxMap.setCameraToBounds(
    bounds: CoordinateBounds,
    group: BoundsCameraProvider
) {
    setCamera(group.getCameraOptions(bounds))
}

/**
 * Same selection as fitPointsOrSingle, but the camera is set at once instead of through flyTo.
 */
fun MapboxMap.setCameraToPoints(
    points: List<Point>,
    single: CameraProvider,
    group: BoundsCameraProvider?
) {
    if(points.isEmpty()) return

    if(points.size > 1 && group != null) {
        val bounds = PointBoundsUtil.toCoordinateBounds(points)
        setCameraToBounds(bounds, group)
    } else {
        setCamera(single.toCameraOptions(points.first()))
    }
}

fun MapView.fitViewToPoints(
    points: List<Point>,
    single: CameraProvider,
    group: BoundsCameraProvider?
) {
    if(points.isEmpty()) return
    // Unlike fitPointsOrSingle, more than one point is always fitted here, even when group is
    // null.
    if(points.size == 1){
        mapboxMap.flyTo(
            single.toCameraOptions(points.first()),
            single.getMapStyle(),
            single.getAnimatorListener()
        )
    } else {
        // Group padding applies to all four edges; with no group, 300.0 is used on every side.
        val padding = group?.padding ?: 300.0
        val options = CameraOptions.Builder().apply {
            // Carrying over the current bearing and pitch keeps the fitted view from snapping back
            // to north-up and flat.
            this.bearing(mapboxMap.cameraState.bearing)
            this.pitch(mapboxMap.cameraState.pitch)
            this.padding(EdgeInsets(padding, padding, padding, padding))
        }.build()

        val screenCoordinate = ScreenCoordinate(0.0, 0.0)
        mapboxMap.cameraForCoordinates(
            points, options, null, null, screenCoordinate
        ) { camera ->
            applyCameraWithZoom(this, group, camera)
        }
    }
}

private fun applyCameraWithZoom(
    view: MapView,
    group: BoundsCameraProvider?,
    camera: CameraOptions
) {
    // An empty camera means no fit was produced, so the view stays where it is.
    if (camera.isEmpty) {
        return
    }

    view.mapboxMap.apply {
        // Style and animator listener come from group and are null when there is no group
        // provider.
        flyTo(
            camera.toBuilder().zoom(camera.zoom).build(),
            group?.getMapStyle(),
            group?.getAnimatorListener()
        )
    }
}
