package app.map5

import app.camera.CameraAnimationSpec
import app.map3.fitPointsOrSingle
import app.map3.setCameraToPoints
import app.park.map2.TrailCollectionCameraOptionsProvider as BoundsCameraProvider
import app.park.map2.SingleTrailCameraOptionsProvider as PointCameraProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.util.isEmpty
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.DefaultBoundsCameraConfig
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.PointZoomCameraConfig
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.addOnScaleListener
import com.mapbox.maps.plugin.gestures.removeOnScaleListener

/**
 * Camera fitting extension functions for [MapView].
 */
abstract class MapCameraExtensions {
    companion object {
        /**
         * Fits the camera to a set of geographic points with the padding that
         * [mapPaddingType] calls for. A single point gets a zoom of at most the
         * 18.0 bound for the Listing and BottomPadding types.
         */
        fun MapView.fitCameraForPaddingType(
            points: List<Point>,
            mapPaddingType: MapParams.MapPaddingType,
            canSeeWhileSearching: Boolean,
            bottomPadding: Double
        ) {
            // Each type picks its own insets. EdgeInsets take top, left, bottom, right.
            when (mapPaddingType) {
                MapParams.MapPaddingType.Default,
                -> {
                    // Skipped entirely when getMapboxMap() is null.
                    getMapboxMap()?.let {
                        // The lambda reads getMapboxMap() on each call rather than keeping
                        // the current value.
                        it.setCameraToPoints(points, PointCameraProvider(), BoundsCameraProvider(bottomPadding, { getMapboxMap() }))
                    }
                }
                MapParams.MapPaddingType.Detail -> {
                    mapboxMap.setCameraToPoints(
                        points,
                        PointZoomCameraConfig(),
                        DefaultBoundsCameraConfig(bottomPadding, { getMapboxMap() }),
                    )
                }
                MapParams.MapPaddingType.Listing -> {
                    // Fits with 240 at the top and 100 on the other sides, using 0.0 for both
                    // bearing and pitch.
                    val options = mapboxMap.cameraForCoordinates(
                        points,
                        EdgeInsets(240.0, 100.0, 100.0, 100.0),
                        0.0,
                        0.0,
                    )
                    if (points.size == 1) {
                        // A single point has its zoom capped by coerceAtMost at 18.0, and 18.0 is
                        // used when no zoom was computed.
                        val zoom = options?.zoom?.let { it.coerceAtMost(18.0) } ?: 18.0
                        options.toBuilder().zoom(zoom).build()?.let {
                            getMapboxMap()?.setCamera(it)
                        }
                    } else {
                        options?.let {
                            getMapboxMap()?.setCamera(it)
                        }
                    }
                }
                MapParams.MapPaddingType.Search -> {
                    // canSeeWhileSearching chooses between fitPointsOrSingle and
                    // setCameraToPoints, with the same providers in both paths.
                    if (canSeeWhileSearching) {
                        fitPointsOrSingle(points, PointCameraProvider(), BoundsCameraProvider(bottomPadding, { getMapboxMap() }))
                    } else {
                        mapboxMap.setCameraToPoints(
                            points,
                            PointCameraProvider(),
                            BoundsCameraProvider(bottomPadding, { getMapboxMap() }),
                        )
                    }
                }
                MapParams.MapPaddingType.Tours -> {
                    // Leaves 900 at the bottom and 300 on the other sides. No single-point zoom
                    // handling applies here.
                    val options = mapboxMap.cameraForCoordinates(
                        points,
                        EdgeInsets(300.0, 300.0, 900.0, 300.0),
                        0.0,
                        0.0,
                    )
                    mapboxMap.setCamera(options)
                }

                MapParams.MapPaddingType.BottomPadding -> {
                    // Only the bottom inset comes from the caller; the other sides get 100.
                    val options = mapboxMap.cameraForCoordinates(
                        points,
                        EdgeInsets(100.0, 100.0, bottomPadding, 100.0),
                        0.0,
                        0.0,
                    )
                    if (points.size == 1) {
                        val zoom = options?.zoom?.let { it.coerceAtMost(18.0) } ?: 18.0
                        options.toBuilder().zoom(zoom).build()?.let {
                            getMapboxMap()?.setCamera(it)
                        }
                    } else {
                        options?.let {
                            getMapboxMap()?.setCamera(it)
                        }
                    }
                }

                MapParams.MapPaddingType.Trails -> {
                    // Gives 150 at the top and 84 on each side, with the caller's bottom padding.
                    fitCoordinates(this@fitCameraForPaddingType, points, EdgeInsets(150.0, 84.0, bottomPadding, 84.0))
                }

                MapParams.MapPaddingType.TrailsDetails -> {
                    // A flat 48 on three sides, plus the caller's bottom padding.
                    fitCoordinates(this@fitCameraForPaddingType, points, EdgeInsets(48.0, 48.0, bottomPadding, 48.0))
                }

            }
        }

        /**
         * Fits the camera to [points] with a maximum zoom of 13.0; an empty
         * result leaves the camera unchanged.
         */
        private fun fitCoordinates(view: MapView, points: List<Point>, insets: EdgeInsets) {
            // Nothing happens when getMapboxMap() is null.
            val map = view.getMapboxMap() ?: return
            val options = CameraOptions.Builder().build()
            // The result arrives in the callback, so the camera moves after this function returns.
            map.cameraForCoordinates(points, options, insets, 13.0, null) { camera ->
                if (camera.isEmpty) {
                    return@cameraForCoordinates
                }
                map.setCamera(camera)
            }
        }

        /**
         * Fits the camera to the given [points].
         */
        fun MapView.fitPointsToView(points: List<Point>) {
            fitPointsOrSingle(points, CameraAnimationSpec(listener = null))
        }

        /**
         * Removes a gesture listener from the map.
         */
        fun MapView.addGestureListener(listener: OnScaleListener) {
            getMapboxMap()?.let { it.removeOnScaleListener(listener) }
        }

        /**
         * Creates a gesture listener that invokes [onScaleBegin] and registers it
         * with the map.
         *
         * Returns the listener so callers can store it for later removal via
         * [addGestureListener].
         */
        fun MapView.createScaleBeginListener(onScaleBegin: () -> Unit): OnScaleListener {
            // The same instance is returned, so the caller can hand it back later.
            val listener = ScaleBeginAdapter(onScaleBegin)
            getMapboxMap()?.let { it.addOnScaleListener(listener) }
            return listener
        }
    }
}
