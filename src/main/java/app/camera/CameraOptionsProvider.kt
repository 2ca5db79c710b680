/*
 * Lets implementers turn an untyped object into camera options by casting it to a Point.
 */
package app.camera

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

interface CameraOptionsProvider: CameraProvider {
    override fun toCameraOptions(obj: Any): CameraOptions = cameraOptionsFor(obj as Point)
    fun cameraOptionsFor(points: Point): CameraOptions =
         pointToCameraOptions(points)
}
