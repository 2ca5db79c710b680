/*
 * Moves a Mapbox map camera to frame either one stop feature or the combined bounds of a list of
 * routes, leaving extra room at the bottom while the input sheet is visible. Each public method
 * builds edge insets and asks the map for a fitting camera via cameraForCoordinates. It then
 * applies the result in the callback, either through moveKeepZoom, which animates with a
 * BoundsCameraConfig wrapping this map, or, for several routes, by setting it at once. Empty
 * camera results are dropped on both paths.
 */
package app.layout

import android.content.res.Resources
import animation.MapboxCameraHelper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.util.isEmpty
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.BoundsCameraConfig
import kotlin.math.max
import kotlin.math.min
import map.view.MapProvider

object CameraFocus {
    fun MapboxMap.focusStop(stop: Feature, isUserInputSheetVisible: Boolean) {
        // While the sheet is shown, the bottom inset becomes 40% of the display height instead of
        // the fixed 300; for example, 960 px on a 2400 px tall screen.
        val padding =
            if (isUserInputSheetVisible) getBottomPadding()
            else 300.0

        val edgeInsets = EdgeInsets(
            300.0,
            300.0,
            padding,
            300.0
            )

        val cameraForCoordinatesHelper = BoundsCameraConfig({ this })

        val currentCamera = this.cameraState
        // Only bearing and pitch are copied, so the fitted camera keeps the map's current rotation
        // and tilt.
        val initialCamera = CameraOptions.Builder()
            .bearing(currentCamera.bearing)
            .pitch(currentCamera.pitch)
            .build()
        // If either coordinate property is absent, the method does nothing; otherwise a single
        // point is fitted, capped at zoom 18.
        stop.getNumberProperty("PROPERTY_LAT")?.toDouble()?.let { lat ->
            stop.getNumberProperty("PROPERTY_LNG")?.toDouble()?.let { lng ->
                val cameraCoordinates: List<Point> = listOf(Point.fromLngLat(lng, lat))
                this.cameraForCoordinates(cameraCoordinates, initialCamera, edgeInsets, maxZoom = 18.0, offset = null) {
                    moveKeepZoom(cameraForCoordinatesHelper, it)
                }
            }
        }
    }

    fun MapboxMap.focusRouters(routers: List<MapProvider.GtfsOverlay.Route>, isUserInputSheetVisible: Boolean) {
        // Merges all route bounds into one box by taking the smaller minimum and the larger
        // maximum on each axis; for example, (-1,1)-(2,3) and (0,0)-(3,2) give (-1,0)-(3,3). An
        // empty list reduces to null and returns without moving the camera.
        val overallBounds = routers
            .asSequence()
            .map { it.toBounds() }
            .reduceOrNull { overallBounds, currentBoundary ->
                val bottomLeftLng = min(overallBounds.minLonLat.longitude(), currentBoundary.minLonLat.longitude())
                val bottomLeftLat = min(overallBounds.minLonLat.latitude(), currentBoundary.minLonLat.latitude())
                val topRightLng = max(overallBounds.maxLongLat.longitude(), currentBoundary.maxLongLat.longitude())
                val topRightLat = max(overallBounds.maxLongLat.latitude(), currentBoundary.maxLongLat.latitude())

                MapProvider.GtfsOverlay.Route.Bounds(
                    minLonLat = Point.fromLngLat(bottomLeftLng, bottomLeftLat),
                    maxLongLat = Point.fromLngLat(topRightLng, topRightLat)
                )
            } ?: return

        val fixedPoints = listOf(
            Point.fromLngLat(overallBounds.minLonLat.longitude(), overallBounds.minLonLat.latitude()),
            Point.fromLngLat(overallBounds.minLonLat.longitude(), overallBounds.maxLongLat.latitude()),
            Point.fromLngLat(overallBounds.maxLongLat.longitude(), overallBounds.minLonLat.latitude()),
            Point.fromLngLat(overallBounds.maxLongLat.longitude(), overallBounds.maxLongLat.latitude()),
        )

        val padding =
            if (isUserInputSheetVisible) getBottomPadding()
            else 200.0

        val edgeInsets = EdgeInsets(
            200.0,
            200.0,
            padding,
            200.0
            )

        // Several routes snap straight to the fitted camera, with no bearing or pitch in the base
        // options. Otherwise, which here means exactly one route, the fit keeps the current
        // bearing and pitch and is animated.
        if (routers.size > 1) {
            this.cameraForCoordinates(
                fixedPoints,
                CameraOptions.Builder().build() ,
                edgeInsets,
                maxZoom = 18.0,
                offset = null
            ) { cam ->
                if (!cam.isEmpty) {
                    this.setCamera(cam)
                }
            }
        } else { // KEEP ZOOM
            val cameraForCoordinatesHelper = BoundsCameraConfig({ this })

            val currentCamera = this.cameraState
            val initialCamera = CameraOptions.Builder()
                .bearing(currentCamera.bearing)
                .pitch(currentCamera.pitch)
                .build()
            this.cameraForCoordinates(fixedPoints, initialCamera, edgeInsets, maxZoom = 18.0, offset = null) {
                moveKeepZoom(cameraForCoordinatesHelper, it)
            }

        }

    }

    private fun MapboxMap.moveKeepZoom(cameraConfig: BoundsCameraConfig, camera: CameraOptions) {
        // An empty result is ignored, so the map is left unchanged.
        if (camera.isEmpty) {
            return
        }

        val newCamera = camera
            .toBuilder()
            .zoom(camera.zoom)
            .build()

        MapboxCameraHelper.animateCamera(this, newCamera, cameraConfig.getMapStyle(), cameraConfig.padding)
    }

    // 40% of the screen height, used as bottom padding while the input sheet is visible
    private fun getBottomPadding(): Double {
        return Resources.getSystem().displayMetrics.heightPixels * 0.4
    }
}
