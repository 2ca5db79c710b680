package app.map

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap

interface MapDelegate {
    companion object {
        /** The camera that fits [bounds] inside the map with [padding] on each side. */
        fun MapboxMap.cameraForBounds(bounds: CoordinateBounds, padding: EdgeInsets): CameraOptions =
            cameraForCoordinateBounds(bounds, padding)
    }
}
