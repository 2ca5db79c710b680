package app.camera

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

interface CameraOptionsProvider: CameraProvider {
    /**
     * Converts the point through `pointToCameraOptions`, passing this provider.
     */
    fun cameraOptionsFor(points: Point): CameraOptions =
         pointToCameraOptions(points)
}
