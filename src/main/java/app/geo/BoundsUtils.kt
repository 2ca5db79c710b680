package app.geo

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds

object BoundsUtils {
    /** A missing point is inside no bounds. */
    fun isInside(point: Point?, bounds: CoordinateBounds): Boolean = point != null && bounds.contains(point, false)
}
